/*
 * Sets three values on the nested message and checks the serialised bytes against a fixed array.
 * It then parses them back and re-serialises to the same bytes. Finally it clones and changes the
 * copy, to show that the original's bytes stay the same.
 */
package com.telvebex.gallerysmsasung;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotSame;

import com.google.protobuf.nano.MessageNano;
import com.google.vr.vrcore.controller.api.v.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The controller message carries its three ints through protobuf-javanano and clones deeply. */
@RunWith(RobolectricTestRunner.class)
public class ControllerMessageJobTest {
    @Test
    public void setSerialiseParseAndClone() throws Exception {
        a_2 message = new a_2();
        message.a = new a_2.a_3().a(300).b(10).c(-2);
        byte[] bytes = MessageNano.toByteArray(message);
        // field 1 (the nested message): field 1 = 10, field 2 = -2 (ten-byte varint), field 3 = 300
        byte[] expected = {10, 16, 8, 10, 16, -2, -1, -1, -1, -1, -1, -1, -1, -1, 1, 24, -84, 2};
        assertArrayEquals(expected, bytes);

        a_2 parsed = MessageNano.mergeFrom(new a_2(), bytes);
        assertArrayEquals(expected, MessageNano.toByteArray(parsed));

        a_2 copy = parsed.clone();
        assertNotSame(parsed.a, copy.a);
        // If the clone shared the nested object, this change would alter parsed and the next
        // comparison would fail.
        copy.a.b(11);
        assertArrayEquals(expected, MessageNano.toByteArray(parsed));
    }
}
