package com.telvebex.gallerysmsasung.editor.model;

// DataStore keeps a list of these; no code reads or sets a member, so the class has none.
public class EditorTab {
}
