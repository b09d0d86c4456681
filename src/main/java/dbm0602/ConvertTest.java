/*
 * Converts Japanese external characters between Unicode and several charsets and prints the
 * results. unicode2enc encodes one string with each named charset and hex-dumps the bytes, while
 * enc2unicode decodes one byte array with each named charset and prints the text and its UTF-16
 * code units. main runs the encode pass and then two decode passes, with divider lines between
 * them.
 */
package dbm0602;

import java.io.UnsupportedEncodingException;

import sun.security.util.HexDumpEncoder;

// CP932(MS932)の外字の文字コード変換に関するテストです。
public class ConvertTest {
	
	
	// バイト配列を指定したエンコーディングでUCS-2に変換し、ダンプします。
	public void enc2unicode(String[] enc, byte[] byt) throws UnsupportedEncodingException{
		
		// An unknown charset name throws at that entry, so later names in the array are not tried.
		for(int i=0; i<enc.length; i++){
			
			// 一応Unicodeの内部形式(UTF-16)で出力しておきます。
			String uniString = new String(byt, enc[i]);
			
			System.out.print(enc[i] + "\t" + uniString + "\t");
			
			// 文字列の１文字ずつをCharサイズに区切って、そのUCS-2を16進数で出力します。
			for(int j=0; j<uniString.length(); j++){
				// toHexString drops leading zeros, so a char 0x0041 prints as "41".
				System.out.print(Integer.toHexString(uniString.charAt(j)));
				System.out.print(" ");
			}
			System.out.println();
		}
	}
	
	// Unicode文字列を指定したエンコーディングでエンコードし、そのコード値をダンプします。
	public void unicode2enc(String[] enc, String str) throws UnsupportedEncodingException{
		for(int i=0; i<enc.length; i++){
			byte[] buf = str.getBytes(enc[i]);
			System.out.print(enc[i] + "\t");
			System.out.print(new HexDumpEncoder().encodeBuffer(buf));
		}
	}
	
	public static void main(String[] args) {
		
		ConvertTest ct = new ConvertTest();
		
		String sjisEnc[] = {"MS932","CP943","CP943C","SJIS"};
		byte[] sjisByt = {(byte)0xF0,(byte)0x40};
		
		String eucEnc[] = {"CP33722","EUC_JP"};
		byte[] eucByt = {(byte)0xF5,(byte)0xA1};
		
		String uniEnc[] = {"MS932","CP943","CP943C","CP33722","SJIS","EUC_JP","ISO2022JP","JIS0208","UTF-8","UTF-16"};
		// U+E000 is the first code point of the Unicode Private Use Area.
		String uniStr = "\uE000";
		
		// One try wraps all three passes, so a failure in any pass skips every pass after it.
		try {
			
			System.out.println("UCS-2 (U+E000) ----> Other Encoding");
			ct.unicode2enc(uniEnc,uniStr);
			
			System.out.println("-----------------------------------");
			
			System.out.println("Shift-JIS 外字(0xF040) ----> UCS-2");
			ct.enc2unicode(sjisEnc,sjisByt);
			
			System.out.println("-----------------------------------");
			
			System.out.println("EUC_JP 外字(0xF5A1) ----> UCS-2");
			ct.enc2unicode(eucEnc,eucByt);
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		

	}

}
