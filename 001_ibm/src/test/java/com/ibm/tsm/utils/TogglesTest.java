/*
 * Checks that a toggle and the runtime mode edited through the debug RPC are saved to the
 * properties file, read back on reload, and reported by the debug page's list. The toggles.file
 * property points that file into a temporary directory. The finally block clears the property and
 * reloads, so later tests in the same JVM see the defaults again.
 */
package com.ibm.tsm.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.tsm.gui.beans.GenericBean;
import com.ibm.tsm.gui.rpc.handlers.DebugRPC;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class TogglesTest
{
    @Test
    @SuppressWarnings("unchecked")
    public void toggleEditedOnTheDebugPageIsReadBackFromItsFile(@TempDir Path dir) throws Exception
    {
        // Set before any edit, so that editToggle writes to the temporary file and
        // loadPropertiesFile reads from it.
        System.setProperty("toggles.file", dir.resolve("toggles.properties").toString());
        try
        {
            // The debug page edits the demo toggle and the runtime mode; both are saved to the file.
            DebugRPC.editToggle("on", Toggles.DEMO_TOGGLE.getToggleName());
            DebugRPC.editToggle("test", "RuntimeMode");

            // Reloading sets every toggle back to its default before reading the file.
            Toggles.loadPropertiesFile();

            assertEquals(Toggles.ToggleMode.ON, Toggles.DEMO_TOGGLE.getToggleMode());
            assertEquals(Toggles.RuntimeMode.TEST, Toggles.getProductRuntimeMode());
            assertTrue(Toggles.getToggled().contains(Toggles.DEMO_TOGGLE));
            // Called with nulls for both arguments. The result is a list of beans keyed by "id",
            // "on" and "runtime", and the unchecked cast is what the suppression covers.
            List<GenericBean> shown = (List<GenericBean>) DebugRPC.getToggles(null, null);
            GenericBean demo = shown.stream().filter(b -> Toggles.DEMO_TOGGLE.getToggleName().equals(b.get("id")))
                    .findFirst().get();
            assertEquals(true, demo.get("on"));
            assertEquals("ON", demo.get("runtime"));
        }
        finally
        {
            System.clearProperty("toggles.file");
            // Runs even when an assertion fails, so the ON demo toggle and TEST mode never leak
            // into other tests.
            Toggles.loadPropertiesFile();
        }
    }
}
