/*
 * Turns requested bookmark additions, edits, renames and deletions into scratchpad commands, each
 * stored under the IBMOC and BOOKMARKS keys with the bookmark name as entry name and the URL as
 * value. Callers fill the parallel name and URL arrays through the setters, then call getCommands
 * once to get the whole command list.
 */
package com.ibm.tsm.gui.beans;

import com.ibm.tsm.command.globalPref.ScratchpadCommands;
import com.ibm.tsm.command.model.ScratchpadEntry;

import java.util.ArrayList;
import java.util.Collections;

/*
 * Bookmark bean class
 */
public class BookmarkBean extends BaseInputParmsBean {
    private final static String IBMOC = "IBMOC";
    private final static String BOOKMARKS = "BOOKMARKS";
    private static final long serialVersionUID = 1L;
    /**
     * Each name array is paired by index with its URL or new-name array: nameAdd with urlAdd,
     * nameUpdate with urlUpdate, oldNameUpdate with newNameUpdate and newUrlUpdate.
     */
    private String[] nameAdd = null;
    private String[] urlAdd = null;
    private boolean bookmarkSetChanged;
    private String[] nameDelete = null;
    private String[] nameUpdate = null;
    private String[] urlUpdate = null;
    private String[] oldNameUpdate = null;
    private String[] newNameUpdate = null;
    private String[] newUrlUpdate = null;


    public String[] getNameAdd() {
        return nameAdd;
    }

    public void setNameAdd(String[] nameAdd) {
        this.nameAdd = nameAdd;
    }

    public String[] getUrlAdd() {
        return urlAdd;
    }

    public void setUrlAdd(String[] urlAdd) {
        this.urlAdd = urlAdd;
    }

    public boolean isBookmarkSetChanged() {
        return bookmarkSetChanged;
    }

    public void setBookmarkSetChanged(boolean bookmarkSetChanged) {
        this.bookmarkSetChanged = bookmarkSetChanged;
    }

    public String[] getNameDelete() {
        return nameDelete;
    }

    public void setNameDelete(String[] nameDelete) {
        this.nameDelete = nameDelete;
    }

    public String[] getNameUpdate() {
        return nameUpdate;
    }

    public void setNameUpdate(String[] nameUpdate) {
        this.nameUpdate = nameUpdate;
    }

    public String[] getUrlUpdate() {
        return urlUpdate;
    }

    public void setUrlUpdate(String[] urlUpdate) {
        this.urlUpdate = urlUpdate;
    }

    public String[] getOldNameUpdate() {
        return oldNameUpdate;
    }

    public void setOldNameUpdate(String[] oldNameUpdate) {
        this.oldNameUpdate = oldNameUpdate;
    }

    public String[] getNewNameUpdate() {
        return newNameUpdate;
    }

    public void setNewNameUpdate(String[] newNameUpdate) {
        this.newNameUpdate = newNameUpdate;
    }

    public String[] getNewUrlUpdate() {
        return newUrlUpdate;
    }

    public void setNewUrlUpdate(String[] newUrlUpdate) {
        this.newUrlUpdate = newUrlUpdate;
    }
    /**
     * nameAdd, nameDelete, nameUpdate and oldNameUpdate must all be set, even to empty arrays,
     * because their lengths are read without a null check. Each partner array must be at least as
     * long as its name array. Commands come in a fixed order: adds, URL updates, renames, then
     * deletes, so a name both added and deleted ends with its delete last.
     */
    @Override
    public String[] getCommands() {
        ArrayList<String> cmds = new ArrayList<String>();
        cmds.clear();
        int addLength = nameAdd.length;
        int delLength = nameDelete.length;
        int updateLength = nameUpdate.length;
        int updateNameLength = oldNameUpdate.length;
        

        if (addLength != 0) {
            for (int i = 0; i < addLength; i++) {
                // add bookmark request
                // set scratchpad IBMOC BOOKMARKS "nameAdd" "urlAdd"
                Collections
                        .addAll(cmds, ScratchpadCommands.saveScratchpadEntryCmds(
                                new ScratchpadEntry(IBMOC, BOOKMARKS, nameAdd[i], urlAdd[i])));
            }
        }

        // A URL update is a delete followed by a save under the same name, so the stored entry is
        // replaced rather than duplicated.
        if (updateLength != 0) {
            for (int i = 0; i < updateLength; i++) {
                // update bookmark request
                // delete bookmark IBMOC BOOKMARKS "nameUpdate"
                Collections.addAll(cmds, ScratchpadCommands.deleteScratchpadEntryCmds(
                        new ScratchpadEntry(IBMOC, BOOKMARKS, nameUpdate[i])));

                // set scratchpad IBMOC BOOKMARKS "nameUpdate" "urlUpdate"
                Collections
                        .addAll(cmds, ScratchpadCommands.saveScratchpadEntryCmds(
                                new ScratchpadEntry(IBMOC, BOOKMARKS, nameUpdate[i], urlUpdate[i])));

            }
        }

        // A rename deletes the entry under the old name and saves a new one under the new name
        // with the new URL; index i ties oldNameUpdate[i] to newNameUpdate[i] and newUrlUpdate[i].
        if (updateNameLength != 0) {
            for (int i = 0; i < updateNameLength; i++) {
                // update bookmark Name request
                // delete bookmark IBMOC BOOKMARKS "oldNameUpdate"
                Collections.addAll(cmds, ScratchpadCommands.deleteScratchpadEntryCmds(
                        new ScratchpadEntry(IBMOC, BOOKMARKS, oldNameUpdate[i])));
                // set scratchpad IBMOC BOOKMARKS "newNameUpdate" "newUrlUpdate"
                Collections
                        .addAll(cmds, ScratchpadCommands.saveScratchpadEntryCmds(new ScratchpadEntry(IBMOC, BOOKMARKS,
                                newNameUpdate[i], newUrlUpdate[i])));
            }
        }

        if (delLength != 0) {
            for (int i = 0; i < delLength; i++) {
                Collections.addAll(cmds, ScratchpadCommands
                        .deleteScratchpadEntryCmds(new ScratchpadEntry(IBMOC, BOOKMARKS, nameDelete[i])));
            }
        }

        return cmds.toArray(new String[0]);
    }

    @Override
    public boolean validate() {
        // Not needed
        return false;
    }

    @Override
    public String getValidationResults() {
        // Not needed
        return null;
    }
}
