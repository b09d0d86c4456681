/*
 * Tests ConvertTest by redirecting System.out into an in-memory UTF-8 buffer before each test and
 * restoring it afterwards, then checking that expected fragments appear in the captured text. The
 * cases cover a full run of main, encoding a string into per-encoding hex dumps, decoding bytes
 * into text with unpadded hex code units, and failure on an unknown encoding name.
 */
package dbm0602;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ConvertTestTest {

	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream buf = new ByteArrayOutputStream();

	@Before
	public void capture() {
		// Autoflush pushes each println into buf before assertPrinted reads it.
		System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	/**
	 * Matches substrings, not whole lines, and the failure message shows the entire capture.
	 */
	private void assertPrinted(String... lines) {
		String out = buf.toString(StandardCharsets.UTF_8);
		for (String line : lines) {
			assertTrue(line + " not in:\n" + out, out.contains(line));
		}
	}

	@Test
	public void mainPrintsAllThreeGroups() {
		ConvertTest.main(new String[0]);
		assertPrinted("MS932\t0000: F0 40 ", "CP943C\t0000: F0 40 ", "CP33722\t0000: F5 A1 ",
				"UTF-8\t0000: EE 80 80 ", "UTF-16\t0000: FE FF E0 00 ",
				"Shift-JIS \u5916\u5b57(0xF040)", "CP943\t\uE000\te000 \n",
				"EUC_JP \u5916\u5b57(0xF5A1)", "CP33722\t\uE000\te000 \n");
	}

	@Test
	public void unicode2encDumpsEachEncoding() throws Exception {
		new ConvertTest().unicode2enc(new String[] {"MS932", "UTF-16BE"}, "A\u3042");
		assertPrinted("MS932\t0000: 41 82 A0 ", "UTF-16BE\t0000: 00 41 30 42 ");
	}

	@Test
	public void enc2unicodePrintsCodeUnitsWithoutPadding() throws Exception {
		// MS932 decodes 82 A0 to U+3042, giving "3042 41", while ISO-8859-1 maps each byte to one
		// char, giving lower-case "82 a0 41".
		new ConvertTest().enc2unicode(new String[] {"MS932", "ISO-8859-1"}, new byte[] {(byte) 0x82, (byte) 0xA0, 0x41});
		assertPrinted("MS932\t\u3042A\t3042 41 \n", "ISO-8859-1\t\u0082\u00a0A\t82 a0 41 \n");
	}

	@Test
	public void unknownEncodingThrowsAfterEarlierNames() {
		ConvertTest ct = new ConvertTest();
		String[] enc = {"UTF-8", "NO-SUCH-ENCODING", "MS932"};
		try {
			ct.unicode2enc(enc, "A");
			fail("unicode2enc accepted an unknown encoding");
		} catch (UnsupportedEncodingException expected) {
		}
		try {
			ct.enc2unicode(enc, new byte[] {0x41});
			fail("enc2unicode accepted an unknown encoding");
		} catch (UnsupportedEncodingException expected) {
		}
		// UTF-8 lines printed before the bad name must still appear, and the missing MS932 shows
		// processing stops there rather than skipping it.
		assertPrinted("UTF-8\t0000: 41 ", "UTF-8\tA\t41 \n");
		assertTrue(!buf.toString(StandardCharsets.UTF_8).contains("MS932"));
	}
}
