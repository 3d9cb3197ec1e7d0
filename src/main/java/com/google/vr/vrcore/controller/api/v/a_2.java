/*
 * Protobuf nano messages: an outer message holding an optional nested message in field 1, and that
 * nested message carrying three optional int32 fields. The nested type records which fields are
 * set in a bit mask. Size computation and writing emit only the set fields, in field-number order,
 * followed by any stored unknown fields. Parsing loops over tags, merging known ones and keeping
 * unknown ones until input ends.
 */
package com.google.vr.vrcore.controller.api.v;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class a_2
  extends ExtendableMessageNano<a_2>
  implements Cloneable
{
  /**
   * Null means field 1 is absent, so it is neither counted nor written.
   */
  public a_3 a;
  
  public a_2()
  {
    clear();
  }
  
  public final a_2 clear()
  {
    this.a = null;
    this.unknownFieldData = null;
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public final a_2 clone()
  {
    a_2 copy;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      throw new AssertionError(e);
    }
    // super.clone copies only the reference, so the nested message is cloned to keep the copy
    // independent of this one.
    a_3 nested = this.a;
    if (nested != null) {
      copy.a = nested.clone();
    }
    return copy;
  }
  
  @Override
  protected final int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    a_3 nested = this.a;
    if (nested != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, nested);
    }
    return size;
  }
  
  public final a_2 mergeFrom_2(CodedInputByteBufferNano input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      // Tag 10 is field 1 with length-delimited wire type ((1 << 3) | 2). Any other tag goes to
      // the unknown-field store, and a false return from it ends parsing.
      if (tag != 10) {
        if (!super.storeUnknownField(input, tag)) {
          return this;
        }
      } else {
        // An existing nested message is reused, so a repeated field 1 in the input merges into it
        // instead of replacing it.
        if (this.a == null) {
          this.a = new a_3();
        }
        input.readMessage(this.a);
      }
    }
  }
  
  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    a_3 nested = this.a;
    if (nested != null) {
      output.writeMessage(1, nested);
    }
    super.writeTo(output);
  }
  
  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    mergeFrom_2(input);
    return this;
  }
  
  public static final class a_3
    extends ExtendableMessageNano<a_3>
    implements Cloneable
  {
    /**
     * Bit mask of set fields: 0x1 for b (field 1), 0x2 for c (field 2), 0x4 for d (field 3).
     */
    private int a;
    private int b;
    private int c;
    private int d;
    
    public a_3()
    {
      clear();
    }
    
    /**
     * Each setter stores its value and raises its bit, so even a zero value is serialized; a sets
     * d, which is field 3.
     */
    public final a_3 a(int value)
    {
      this.a |= 0x4;
      this.d = value;
      return this;
    }
    
    public final a_3 b(int value)
    {
      this.a |= 0x1;
      this.b = value;
      return this;
    }
    
    public final a_3 c(int value)
    {
      this.a |= 0x2;
      this.c = value;
      return this;
    }
    
    /**
     * Clears values and set bits; cachedSize -1 marks the size as not yet computed.
     */
    public final a_3 clear()
    {
      this.a = 0;
      this.b = 0;
      this.c = 0;
      this.d = 0;
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
    }
    
    @Override
    public final a_3 clone()
    {
      try
      {
        return super.clone();
      }
      catch (CloneNotSupportedException e)
      {
        throw new AssertionError(e);
      }
    }
    
    @Override
    protected final int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      // Only fields whose bit is set count. For example, with only b = 5 set, field 1 adds two
      // bytes: tag byte 8 and one varint byte. A negative int32 takes ten varint bytes.
      if ((0x1 & this.a) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.b);
      }
      if ((0x2 & this.a) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.c);
      }
      if ((0x4 & this.a) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.d);
      }
      return size;
    }
    
    public final a_3 mergeFrom_2(CodedInputByteBufferNano input)
      throws IOException
    {
      for (;;)
      {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        // Tags 8, 16 and 24 are fields 1, 2 and 3 with varint wire type; each read also sets the
        // field's bit so the field is written back.
        if (tag != 8)
        {
          if (tag != 16)
          {
            if (tag != 24)
            {
              if (!super.storeUnknownField(input, tag)) {
                return this;
              }
            }
            else
            {
              this.d = input.readInt32();
              this.a |= 0x4;
            }
          }
          else
          {
            this.c = input.readInt32();
            this.a |= 0x2;
          }
        }
        else
        {
          this.b = input.readInt32();
          this.a |= 0x1;
        }
      }
    }
    
    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      if ((0x1 & this.a) != 0) {
        output.writeInt32(1, this.b);
      }
      if ((0x2 & this.a) != 0) {
        output.writeInt32(2, this.c);
      }
      if ((0x4 & this.a) != 0) {
        output.writeInt32(3, this.d);
      }
      super.writeTo(output);
    }
    
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      mergeFrom_2(input);
      return this;
    }
  }
}
