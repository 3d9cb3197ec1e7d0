/*
 * Holds process-wide static lists of editor tabs and more-app entries, shared by whatever code
 * fills and reads them.
 */
package com.telvebex.gallerysmsasung.editor;

import com.telvebex.gallerysmsasung.editor.model.EditorTab;
import com.telvebex.gallerysmsasung.editor.model.MoreApp;

import java.util.ArrayList;

public class DataStore {
    public static ArrayList<EditorTab> tabs = new ArrayList<>();
    public static ArrayList<MoreApp> moreApps = new ArrayList<>();

}
