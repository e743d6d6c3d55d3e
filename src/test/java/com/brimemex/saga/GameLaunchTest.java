/*
 * Checks the end state of a full launch through GameHost: the game data unpacked under the files
 * directory with version.xml reading 100, the engine reported as initialised, and the wait image
 * already removed.
 */
package com.brimemex.saga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brimemex.host.GameHost;
import com.melmemex.sagaclient.ClientJNI;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameLaunchTest {

    @Test
    public void launchInstallsTheGameDataAndStartsTheEngine() throws Exception {
        Activity game = GameHost.launch();

        File version = new File(game.getFilesDir(), "SGCQ/version.xml");
        // Only the first line of version.xml is compared.
        assertEquals("100", Files.readAllLines(version.toPath()).get(0));
        assertTrue(ClientJNI.IsEngineInited());
        assertNull(ReflectionHelpers.getField(game, "mImageView"));
    }
}
