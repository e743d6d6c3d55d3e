package com.brimemex.saga;

import android.media.AmrInputStream;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Encodes 8 kHz 16-bit mono PCM into an AMR-NB file: the "#!AMR\n" header, then the encoder's
 * frames.
 */
public class AmrEncoder {

	public static void pcm2Amr(InputStream pcm, String amrPath) {
		try {
			AmrInputStream amr = new AmrInputStream(pcm);
			OutputStream out = new FileOutputStream(amrPath);
			out.write("#!AMR\n".getBytes());
			byte[] buf = new byte[1024];
			int len;
			// read gives 0 while the encoder has no frame ready and -1 once all are out.
			while ((len = amr.read(buf)) >= 0) {
				out.write(buf, 0, len);
			}
			out.close();
			amr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
