/*
 * Checks ZipUtils.extractSoundFile on archives written into the application directory as
 * <name>.zip. On success, entries are expected in mp3/<name>, nested paths are flattened to their
 * file names and the archive is deleted. When a stored entry no longer matches its CRC, the call
 * returns false and the archive stays. A name with no archive also gives false.
 */
package com.cylerix.jporolibs.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ZipUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void entriesAreFlattenedAndTheZipDeleted() throws Exception {
        File zip = new File(AppUtils.getApplicationDir(context), "pets.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The directory entry and the nested path check flattening: pets/sounds/1.mp3 is
            // expected as mp3/pets/1.mp3, with no sounds folder.
            out.putNextEntry(new ZipEntry("pets/"));
            out.putNextEntry(new ZipEntry("pets/sounds/1.mp3"));
            out.write(new byte[]{1, 2, 3});
            // An entry at the top level of the archive lands in the same folder.
            out.putNextEntry(new ZipEntry("2.mp3"));
            out.write(new byte[]{4});
        }

        assertTrue(ZipUtils.INSTANCE.extractSoundFile(context, "pets"));
        File dir = new File(AppUtils.getApplicationDir(context), "mp3/pets");
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(dir, "1.mp3").toPath()));
        assertArrayEquals(new byte[]{4}, Files.readAllBytes(new File(dir, "2.mp3").toPath()));
        assertFalse(zip.exists());
    }

    @Test
    public void damagedEntryGivesFalseAndKeepsTheZip() throws Exception {
        byte[] sound = "moo".getBytes();
        CRC32 crc = new CRC32();
        crc.update(sound);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            ZipEntry entry = new ZipEntry("1.mp3");
            // A STORED entry needs its size and CRC set before writing. Storing also keeps "moo"
            // uncompressed, so it can be found and edited in the finished bytes.
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(sound.length);
            entry.setCrc(crc.getValue());
            out.putNextEntry(entry);
            out.write(sound);
            out.putNextEntry(new ZipEntry("2.mp3"));
            out.write(new byte[]{4});
        }
        // ISO-8859-1 maps each byte to one char and back unchanged, so the replace alters only the
        // three content bytes. The recorded CRC still describes "moo", so reading the entry back
        // no longer matches it.
        String data = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        File zip = new File(AppUtils.getApplicationDir(context), "barn.zip");
        Files.write(zip.toPath(), data.replace("moo", "moa").getBytes(StandardCharsets.ISO_8859_1));

        assertFalse(ZipUtils.INSTANCE.extractSoundFile(context, "barn"));
        // A failed extraction leaves the archive for a later try.
        assertTrue(zip.exists());
    }

    @Test
    public void missingZipGivesFalse() {
        // No farm.zip is ever written.
        assertFalse(ZipUtils.INSTANCE.extractSoundFile(context, "farm"));
    }
}
