/*
 * One static switch for the whole process; it starts false.
 */
package com.telvebex.gallerysmsasung.editor.models;

public class EditorFlags {
    public static boolean useCustomLoad;
}
