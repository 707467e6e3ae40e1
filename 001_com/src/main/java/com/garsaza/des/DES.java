/*
 * Encrypts and decrypts with DES in ECB mode through DESEncryptRef, in two forms. The byte-array
 * methods pad the input to a multiple of 8 bytes with a repeated byte that differs from the last
 * data byte, pass the whole array through DESEncryptRef, and strip that run after decryption. The
 * string methods turn the text into uppercase hex of its UTF-8 bytes and cut it into 16-digit
 * (8-byte) blocks padded with 'C' or 'D'. Each block is encrypted separately with an 8-character
 * key, and the 16-digit hex results are joined; decrypt reverses each step. main runs either form
 * from system properties.
 */
package com.garsaza.des;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;

import java.io.UnsupportedEncodingException;

/**
/* Class DES
 *
 * DES encryption and decryption of strings.
 */

public class DES {

  /**
   * Hex digits used to pad the last plaintext block. The one chosen always differs from the last
   * real hex digit, so decrypt can strip exactly the trailing run.
   */
  final public static char PAD_C_CHAR = 'C';
  final public static char PAD_D_CHAR = 'D';

  /**
   * A whole block of pad digits, encrypted as an extra block when the hex text ends exactly on a
   * 16-digit boundary or is empty.
   */
  final public static String PAD_C_STRING = "CCCCCCCCCCCCCCCC";  // 16
  final public static String PAD_D_STRING = "DDDDDDDDDDDDDDDD";  // 16

  /**
   * Charset name passed to getBytes and to the String constructor; a checked
   * UnsupportedEncodingException from either is rethrown as IllegalArgumentException.
   */
  final private static String STRING_ENCODING = "UTF8";

  /**
   * Encrypt the supplied byte array and key, and return the encrypted bytes.
   */
  public final static byte[] encrypt(byte keyword[],int cypherKey[])
    throws SecurityException,IllegalArgumentException {

    return ecbEncrypt(keyword,cypherKey,true);
  }

  /**
   * Decrypt the supplied byte array and key, and return the decrypted bytes.
   */
  public final static byte[] decrypt(byte cypher[],int cypherKey[])
    throws SecurityException,IllegalArgumentException {

    return ecbEncrypt(cypher,cypherKey,false);
  }

  /**
   * Shared body of the byte-array encrypt and decrypt with an int key. Encryption pads first and
   * decryption requires whole 8-byte blocks. DESEncryptRef.ecbEncrypt does the work, and
   * decryption removes the padding afterwards.
   */
  private final static byte[] ecbEncrypt(
    byte clearText[],int cypherKey[],boolean encryptIt)
    throws SecurityException,IllegalArgumentException {

    DESEncryptRef   des = new DESEncryptRef(false);
    byte    cypherPadded[] = clearText;
    byte    cypherRet[];

    if (encryptIt) {
      cypherPadded = padBytes(clearText);
    }
    else if ((clearText.length%8) != 0) {
      throw new IllegalArgumentException(
        CommonServices.getMessage(
          "ErrorMessages",ErrorMessages.m_DES_ERROR_1));
    }

    cypherRet = des.ecbEncrypt(cypherPadded,cypherKey,encryptIt);

    // Padding is removed only after decryption; encrypted output keeps the padded length.
    if (!encryptIt) {
      cypherRet = unpadBytes(cypherRet);
    }

    return cypherRet;
  }

  /**
   * Encrypt the supplied byte array and key, and return the encrypted bytes.
   */
  public final static byte[] encrypt(byte keyword[],String cypherKey_text)
    throws SecurityException,IllegalArgumentException {

    return ecbEncrypt(keyword,cypherKey_text,true);
  }

  /**
   * Decrypt the supplied byte array and key, and return the decrypted bytes.
   */
  public final static byte[] decrypt(byte cypher[],String cypherKey_text)
    throws SecurityException,IllegalArgumentException {

    return ecbEncrypt(cypher,cypherKey_text,false);
  }

  /**
   * Same steps as the int-key variant, but the key goes on as text to the DESEncryptRef overload
   * that takes a String.
   */
  private final static byte[] ecbEncrypt(
    byte clearText[],String cypherKey_text,boolean encryptIt)
    throws SecurityException,IllegalArgumentException {

    DESEncryptRef   des = new DESEncryptRef(false);
    byte    cypherPadded[] = clearText;
    byte    cypherRet[];

    if (encryptIt) {
      cypherPadded = padBytes(clearText);
    }
    else if ((clearText.length%8) != 0) {
      throw new IllegalArgumentException(
        CommonServices.getMessage(
          "ErrorMessages",ErrorMessages.m_DES_ERROR_1));
    }

    cypherRet = des.ecbEncrypt(cypherPadded,cypherKey_text,encryptIt);

    if (!encryptIt) {
      cypherRet = unpadBytes(cypherRet);
    }

    return cypherRet;
  }

  /**
   * Removes the trailing run of bytes equal to the last byte. Because padBytes picks a pad value
   * that differs from the last data byte, the run is exactly the padding: "abc" plus five 1s is 8
   * bytes, and all five 1s are removed.
   */
  private final static byte[] unpadBytes(byte inRet[]) {
    byte    outRet[];
    byte    padz = inRet[inRet.length-1];
    int numpad = 1;
    int i;

    for (i=(inRet.length-2); i >= 0; i--) {
      if (padz == inRet[i]) {
        numpad++;
      }
      else {
        break;
      }
    }
    outRet = new byte[inRet.length-numpad];
    System.arraycopy(inRet,0,outRet,0,outRet.length);

    return outRet;
  }

  /**
   * Appends 8 - (length % 8) copies of one byte, so the result always grows by 1 to 8 bytes: 5
   * bytes gain 3, and 8 bytes gain a full block of 8. The pad is 1, or 2 when the data ends in 1,
   * so unpadBytes can tell where it starts.
   */
  private final static byte[] padBytes(byte inRet[]) {
    int numpad = inRet.length%8;
    byte    outRet[] = new byte[inRet.length+8-numpad];
    int i;
    byte    padz = 1;

    System.arraycopy(inRet,0,outRet,0,inRet.length);
    if (inRet[inRet.length-1] == 1) {
      padz = 2;
    }
    for (i=inRet.length; i < outRet.length; i++) {
      outRet[i] = padz;
    }

    return outRet;
  }

  /**
   * Encrypt the supplied string and key, and return the encrypted string.
   */
  public final static String encrypt(String sourceString,String cypherKey)
    throws IllegalArgumentException {

    // Null text is returned as null before the key is checked. Otherwise the result has 16
    // uppercase hex digits per encrypted 8-byte block.
    if (sourceString == null) {
      return null;
    }

    String toReturn, tempStr;
    int blockSize=16;      // 16*8=128-bits.
    boolean paddingNeeded=false; // Padding is only needed if the end block
                                 // is exactly a full block.
    int len, endIndex, startIndex, i;
    char temp[], paddingChar=' ';

    // Starts as an empty string; the capacity given to the StringBuffer does not carry over into
    // the String.
    toReturn = new String(new StringBuffer(sourceString.length()*3*2));

    // The key must be exactly 8 characters. encryptSpecial hex-encodes it through UTF-8, so 8
    // ASCII characters give the 8 key bytes.
    if (cypherKey.length() != 8) {
      throw new IllegalArgumentException(
        CommonServices.getMessage(
          "ErrorMessages",ErrorMessages.m_DES_ERROR_2));
    }

    // Each UTF-8 byte becomes two uppercase hex digits, so 16 digits hold one 8-byte DES block:
    // "AB" becomes "4142".
    tempStr = utf8Encode(sourceString);

    len = tempStr.length();

    // An empty input skips the loop and gets a single encrypted all-'C' block, since paddingChar
    // is still a space.
    if (len == 0) {
            // Empty string - Need to Pad
      paddingNeeded = true;
    }

    startIndex=0;                // Start of each block.

    while (startIndex < len) {
            // Copy each block to the temp array
      temp = new char[blockSize];  // 16*8=128-bits

      // if block > length of actual string, use that instead.
      endIndex = startIndex+blockSize;
      if (endIndex > len) {
        endIndex = len;
      }
      tempStr.getChars(startIndex,endIndex,temp,0);

      // The last real digit of this block decides the pad digit, both for filling a short block
      // and for the extra block after a full one.
      paddingChar = tempStr.charAt(endIndex-1);

      // Example: "4142" fills 4 of 16 slots and its last digit is '2', so slots 4 to 15 get 'C',
      // giving "4142CCCCCCCCCCCC".
      if ((endIndex-startIndex) != blockSize) {
        // Fill the remaining chars with a pad char that differs from the
        // last real char.
        paddingNeeded=false;
        for (i=(endIndex-startIndex); i < blockSize; i++) {
          temp[i] = ((paddingChar==PAD_C_CHAR)?PAD_D_CHAR:PAD_C_CHAR);
        }
      }
      else {
                // Last block was on the boundary
        paddingNeeded = true;
      }

      // calledFrmEncrypt is true here, so encryptSpecial takes the block as hex already and parses
      // it straight to 8 bytes.
      toReturn = toReturn.concat(encryptSpecial(true,
        new String(temp),cypherKey));

      startIndex = endIndex;
    } // while (startIndex < len) {

    // Set only when the final block was exactly 16 digits, or the input was empty. Without this
    // extra block, decrypt would take the trailing run of real digits for padding and cut it.
    if (paddingNeeded) {
      toReturn = toReturn.concat(encryptSpecial(true,
        ((paddingChar==PAD_C_CHAR)?PAD_D_STRING:PAD_C_STRING),cypherKey));
    }

    return toReturn;
  }

  /**
   * Decrypt the supplied string and key, and return the decrypted string.
   */
  public final static String decrypt(String keyword,String cypherKey)
    throws IllegalArgumentException {

    // Null gives null and empty gives an empty string, both before the key is checked.
    if (keyword == null) {
      return null;
    }

    StringBuffer toReturn;
    int blockSize=16;      // 16*8=128-bits.
    int len, endIndex, startIndex, i;

    toReturn = new StringBuffer(keyword.length()/2);

    len = keyword.length();

    if (len == 0) {
            // Empty string
      return new String("");
    }

    // loop does't calculate the remainder - it just goes until len=1.
    for (i=len; i > 1; i = (i/2)) {          // tricky integer division
    }
    if (i != 1) {
      throw new IllegalArgumentException(
        CommonServices.getMessage(
          "ErrorMessages",ErrorMessages.m_DES_ERROR_3));
    }

    // Same 8-character key rule as encrypt.
    if (cypherKey.length() != 8) {
      throw new IllegalArgumentException(
        CommonServices.getMessage(
          "ErrorMessages",ErrorMessages.m_DES_ERROR_2));
    }

    startIndex=0;                // Start of each block.
    len = keyword.length();

    while (startIndex < len) {
            // Copy each block to the temp array

      // a block past the end of the string is an error.
      endIndex = startIndex+blockSize;
      // Cipher text must be whole 16-digit blocks; a trailing partial block raises the
      // m_DES_ERROR_3 message.
      if (endIndex > len) {
        throw new IllegalArgumentException(
          CommonServices.getMessage(
            "ErrorMessages",ErrorMessages.m_DES_ERROR_3));
      }

      // Each block decrypts to 16 hex digits of padded plaintext, appended in order.
      toReturn =
        toReturn.append(decryptSpecial(keyword.substring(startIndex,endIndex),
          cypherKey));

      startIndex = endIndex;
    } // while (startIndex < len) {

    // The last decrypted hex digit shows how the text was padded.
    char paddingChar = toReturn.charAt(toReturn.length()-1);
    startIndex = toReturn.length();

    // Text from encrypt always ends in a run of 'C' or 'D'. That run is counted back from the end
    // and cut before the hex is decoded: "4142CCCCCCCCCCCC" loses 12 digits and decodes to "AB".
    if ((paddingChar == PAD_C_CHAR) || (paddingChar == PAD_D_CHAR)) {
      i = toReturn.length()-1;
      while (i >= 0) {
        if (toReturn.charAt(i) != paddingChar) {
          break;
        }
        startIndex--;
        i--;
      }
      return (utf8Decode(toReturn.substring(0,startIndex)));
    }
    else {
      // Decode first, then strip the trailing run of the last character.
      String iStrRet = utf8Decode(toReturn.toString());
      endIndex = iStrRet.length()-1;
      char    padChar = iStrRet.charAt(endIndex);
      int endIdx = endIndex+1;
      for (i = endIndex; i >= 0; i--) {
        if (iStrRet.charAt(i) == padChar) {
          endIdx--;
        }
        else {
          break;
        }
      }

      return iStrRet.substring(0,endIdx);
    }
  }

  /**
   * Same checks and block loop as decrypt, but it returns the joined decrypted hex digits with
   * only trim applied. No pad run is removed and no UTF-8 decoding is done.
   */
  public static String oldDecrypt(String keyword,String cypherKey)
    throws IllegalArgumentException {

    String  toReturn="";
    int blockSize=16;      // 16*8=128-bits.
    int len, endIndex, startIndex, i;

    if (keyword == null) {
      return null;
    }

    len = keyword.length();

    if (len == 0) {
            // Empty string
      return new String("");
    }

    // loop does't calculate the remainder - it just goes until len=1.
    for (i=len; i > 1; i = (i/2)) {          // tricky integer division
    }
    if (i != 1) {
      throw new IllegalArgumentException(
        CommonServices.getMessage(
          "ErrorMessages",ErrorMessages.m_DES_ERROR_3));
    }

    if (cypherKey.length() != 8) {
      throw new IllegalArgumentException(
        CommonServices.getMessage(
          "ErrorMessages",ErrorMessages.m_DES_ERROR_2));
    }

    startIndex=0;                // Start of each block.

    while (startIndex < keyword.length()) {
            // Copy each block to the temp array

      // a block past the end of the string is an error.
      endIndex = startIndex+blockSize;
      if (endIndex > keyword.length()) {
        throw new IllegalArgumentException(
          CommonServices.getMessage(
            "ErrorMessages",ErrorMessages.m_DES_ERROR_3));
      }

      toReturn =
        toReturn.concat(decryptSpecial(keyword.substring(startIndex,endIndex),
          cypherKey));

      startIndex = endIndex;
    } // while (startIndex < len) {

    return (toReturn.trim());
  }

  /**
   * Calls the underlying DES algorithm. Expects hex string in plaintext,
   * returns the ciphertext in ASCII form.
   */
  private static String encryptSpecial(boolean calledFrmEncrypt,String plainText,
    String cypherKey_text) {

    // Encrypts one block. plainText must be 16 hex digits (8 bytes), unless calledFrmEncrypt is
    // false, in which case it is first hex-encoded from UTF-8. The key text becomes bytes the same
    // way, and desKey gets those bytes with the 32-int array that ecbEncrypt then uses. The 8
    // cipher bytes come back as 16 uppercase hex digits.
    String  cipherText=null;

    // Convert the plaintext (a 16 char hex string) to a byte array.
    byte[]    cypherKey;

    // convert key to UTF
    cypherKey = fromString(utf8Encode(cypherKey_text));

    byte[] plainArray;

    if (!calledFrmEncrypt) {
      plainText = utf8Encode(plainText);
    }
    // Encrypt:
    // Convert text to byte array.
    plainArray = fromString(plainText);
    // Array for the key schedule.
    int[] cypherKeyArray = new int[32];
    // Setup the array to hold the cyphertext.
    byte[] cypherArray = new byte[8];
    // A new DESEncryptRef is made for every block, so nothing carries over between calls.
    DESEncryptRef des1 = new DESEncryptRef(false);
    // Create the encrypting key:
    des1.desKey(cypherKey, cypherKeyArray);
    // and do the encryting:
    des1.ecbEncrypt(plainArray, cypherArray, cypherKeyArray, true);
    // Convert back to a string:
    cipherText = toString(cypherArray);

    return cipherText;
  }

  /**
   * Calls the underlying DES algorithm. Expects hex string, returns the
   * plaintext in ASCII form.
   */
  private static String decryptSpecial(String cipherText,
    String cypherKey_text) {

    // Reverse of encryptSpecial for one block. cipherText is parsed straight from hex and never
    // re-encoded, the same key schedule is built, and ecbEncrypt runs with false to give 8
    // plaintext bytes, returned as 16 hex digits.
    String  toReturn=null;

    // Convert the key to a byte array.
    byte[]    cypherKey;

    // convert key to UTF
    cypherKey = fromString(utf8Encode(cypherKey_text));

    byte[] cipherArray;

    // Decrypt:
    // Convert text to byte array.
    cipherArray = fromString(cipherText);
    // Array for the key schedule.
    int[] cypherKeyArray = new int[32];
    // Setup the array to hold the plaintext.
    byte[] plainArray = new byte[8];
    DESEncryptRef des2 = new DESEncryptRef(false);
    // Create the decrypting key:
    des2.desKey(cypherKey, cypherKeyArray);
    // and do the decryption:
    des2.ecbEncrypt(cipherArray, plainArray, cypherKeyArray, false);
    // Convert back to a string:

    toReturn = toString(plainArray);

    return toReturn;
  }

  /**
   * Encode string as UTF-8.
   */
  private static String utf8Encode(String keyword)
    throws IllegalArgumentException {

    // Gives two hex digits per UTF-8 byte via getHexString, so a character that takes two UTF-8
    // bytes, such as 'é', gives four digits.
    byte    bytes[]=null;

    try {
      bytes = keyword.getBytes(STRING_ENCODING);
    }
    catch (java.io.UnsupportedEncodingException e) {
      throw new IllegalArgumentException(
        "UnsupportedEncodingException:" + e.toString());

    }
    StringBuffer buff=new StringBuffer();
    for (int i=0; i<bytes.length; i++) {
      buff.append(getHexString(bytes[i]));
    }

    return (buff.toString().toUpperCase());
  }

// Creates a byte array from a string of hexadecimal digits
// Sequence of two digits is interpreted as a byte, high digit first

  private static byte[] fromString(String digits) {
    // Parses hex two digits per byte, high digit first. An odd count makes the first digit a byte
    // by itself, so "ABC" gives {0x0A, 0xBC}. A non-hex character throws an Error from asciiToHex.
    int        len = digits.length();;
    byte[]        data;
    int                index = 0;
    int                i;
    int                hd;
    int                ld;

    // Check if there is  odd number of digits;
    // if yes then assume the '0' before the first digit
    data = new byte[(len + 1) / 2];
    if (len % 2 == 1) {
      data[index++] = (byte)asciiToHex(digits.charAt(0));
      len = len - 1;
    }

    // i starts past the digit already used by the odd-length case.
    i = index;

    while (len > 0) {
      hd = asciiToHex(digits.charAt(i++));
      ld = asciiToHex(digits.charAt(i++));
      data[index++] = (byte) ((hd << 4) | (ld & 0xf));
      len -= 2;
    }

    return data;
  }

  // Functions to get chars and strings in a form we can use in this class

  private static final String toString(byte[] data) {
    // Writes each byte as two uppercase hex digits. The & 0x0f masks drop the sign bits that >>>
    // keeps when the byte widens to int, so (byte)0xF3 gives "F3".
    StringBuffer                result = new StringBuffer();
    int                len = data.length;

    for (int i=0; i<len; i++) {
      result.append(hexToAscii((data[i] >>> 4) & 0x0f)).append(
        hexToAscii(data[i] & 0xf));
    }

    return result.toString();
  }

  // Convert between values 0..15 and the ASCII hexadecimal representation

  private static final int asciiToHex(char ascii) {
    // Accepts either case. Anything else throws an Error, which is not an Exception, so the catch
    // in main does not handle it.
    if (ascii >= 'a' && ascii <= 'f') {
      return (ascii - 'a') + 10;
    }

    if (ascii >= 'A' && ascii <= 'F') {
      return (ascii - 'A') + 10;
    }

    if (ascii >= '0' && ascii <= '9') {
      return ascii - '0';
    }

    throw new Error(
      CommonServices.getMessage(
        "ErrorMessages",ErrorMessages.m_DES_ERROR_4));
  }

  private static char hexToAscii(int hex) {
    // Only 0 to 15 are valid: 10 to 15 map to uppercase 'A' to 'F', 0 to 9 map to digits, and
    // anything else throws an Error.
    if (hex < 10 || hex > 15) {
      if (hex < 0 || hex > 9) {
        throw new Error(
          CommonServices.getMessage(
            "ErrorMessages",ErrorMessages.m_DES_ERROR_5));
      }
      else {
        return (char) ('0' + hex);
      }
    }
    else {
      return (char) ('A' + (hex-10));
    }
  }

  private static char hexToChar(char c1 , char c2) {
    return (char) ((Character.digit(c1,16) * 0x10 ) + Character.digit(c2,16));
  }

  private static char hexToChar(char c1, char c2, char c3, char c4) {
    return (char)((Character.digit(c1,16)*0x1000)+
                  (Character.digit(c2,16)*0x100) +
                  (Character.digit(c3,16)*0x10 ) + Character.digit(c4,16));
  }

  private static String getHexString(byte b) {
    // High nibble first. Shifting left by 4 and casting to byte moves the low nibble into the high
    // position, the only one getChar reads: 0x41 gives "4", then "1".
    String    c1 = getChar(b);
    String    c2 = getChar((byte)(b << 4));
    return (new StringBuffer().append(c1).append(c2).toString());
  }

  private static String getChar(byte b) {
    // Reads only the high nibble; sign extension of a negative byte falls outside every mask.
    // Masks are tried from 0xf0 down, and a mask matches only when all its bits are set, so the
    // first match is the nibble itself: 0xd0 gives 0xd0 under 0xf0 and 0xc0 under 0xe0, and
    // matches at 0xd0.
    if((b & 0xf0) == 0xf0) {
      return "F";
    }
    else if((b & 0xe0) == 0xe0) {
      return "E";
    }
    else if((b & 0xd0) == 0xd0) {
      return "D";
    }
    else if((b & 0xc0) == 0xc0) {
      return "C";
    }
    else if((b & 0xb0) == 0xb0) {
      return "B";
    }
    else if((b & 0xa0) == 0xa0) {
      return "A";
    }
    else if((b & 0x90) == 0x90) {
      return "9";
    }
    else if((b & 0x80) == 0x80) {
      return "8";
    }
    else if((b & 0x70) == 0x70) {
      return "7";
    }
    else if((b & 0x60) == 0x60) {
      return "6";
    }
    else if((b & 0x50) == 0x50) {
      return "5";
    }
    else if((b & 0x40) == 0x40) {
      return "4";
    }
    else if((b & 0x30) == 0x30) {
      return "3";
    }
    else if((b & 0x20) == 0x20) {
      return "2";
    }
    else if((b & 0x10) == 0x10) {
      return "1";
    }
    else {
      return "0";
    }
  }

  /**
   * Decode string from UTF-8 format.
   */
  private static String utf8Decode(String cipherText) {
    // Takes hex digits in pairs through getHexValue and decodes the bytes as UTF-8. An odd final
    // digit is dropped by the integer halving, so "414" gives "A".
    byte    bytes[]=new byte[cipherText.length()/2];
    int cIdx=0;
    int bIdx=0;
    while (bIdx < bytes.length) {
      bytes[bIdx]=getHexValue(cipherText.charAt(cIdx),
        cipherText.charAt(cIdx+1));
      bIdx++;
      cIdx = cIdx + 2;
    }

    try {
      return new String(bytes,0,bytes.length,STRING_ENCODING);
    }
    catch (java.io.UnsupportedEncodingException e) {
      throw new IllegalArgumentException(
        "UnsupportedEncodingException:" + e.toString());
    }
  }

  // Cheap conversion from hex-chars to byte
  private static byte getHexValue(char c1, char c2) {
    // Recognises only '0' to '9' and uppercase 'A' to 'F', as toString and utf8Encode produce; any
    // other character adds a zero nibble. The first digit sets bits 4 to 7, and the second is ORed
    // into bits 0 to 3.
    byte    toReturn=0;
    if (c1 == 'F') {
      toReturn=(byte)0xf0;
    }
    else if (c1 == 'E') {
      toReturn=(byte)0xe0;
    }
    else if (c1 == 'D') {
      toReturn=(byte)0xd0;
    }
    else if (c1 == 'C') {
      toReturn=(byte)0xc0;
    }
    else if (c1 == 'B') {
      toReturn=(byte)0xb0;
    }
    else if (c1 == 'A') {
      toReturn=(byte)0xa0;
    }
    else if (c1 == '9') {
      toReturn=(byte)0x90;
    }
    else if (c1 == '8') {
      toReturn=(byte)0x80;
    }
    else if (c1 == '7') {
      toReturn=(byte)0x70;
    }
    else if (c1 == '6') {
      toReturn=(byte)0x60;
    }
    else if (c1 == '5') {
      toReturn=(byte)0x50;
    }
    else if (c1 == '4') {
      toReturn=(byte)0x40;
    }
    else if (c1 == '3') {
      toReturn=(byte)0x30;
    }
    else if (c1 == '2') {
      toReturn=(byte)0x20;
    }
    else if (c1 == '1') {
      toReturn=(byte)0x10;
    }
    if (c2 == 'F') {
      toReturn=(byte)(toReturn|0x0f);
    }
    else if (c2 == 'E') {
      toReturn=(byte)(toReturn|0x0e);
    }
    else if (c2 == 'D') {
      toReturn=(byte)(toReturn|0x0d);
    }
    else if (c2 == 'C') {
      toReturn=(byte)(toReturn|0x0c);
    }
    else if (c2 == 'B') {
      toReturn=(byte)(toReturn|0x0b);
    }
    else if (c2 == 'A') {
      toReturn=(byte)(toReturn|0x0a);
    }
    else if (c2 == '9') {
      toReturn=(byte)(toReturn|0x09);
    }
    else if (c2 == '8') {
      toReturn=(byte)(toReturn|0x08);
    }
    else if (c2 == '7') {
      toReturn=(byte)(toReturn|0x07);
    }
    else if (c2 == '6') {
      toReturn=(byte)(toReturn|0x06);
    }
    else if (c2 == '5') {
      toReturn=(byte)(toReturn|0x05);
    }
    else if (c2 == '4') {
      toReturn=(byte)(toReturn|0x04);
    }
    else if (c2 == '3') {
      toReturn=(byte)(toReturn|0x03);
    }
    else if (c2 == '2') {
      toReturn=(byte)(toReturn|0x02);
    }
    else if (c2 == '1') {
      toReturn=(byte)(toReturn|0x01);
    }
    return toReturn;
  }

  public static void main(String args[]) {
    // Any command-line argument only prints usage. Input comes from the system properties method,
    // mode, text and key, with method defaulting to string_string and mode to D.
    if (args.length > 0) {
      System.out.println("//----------------------------------------------------------------------");
      System.out.println("// Useful Properties:");
      System.out.println("//");
      System.out.println("//     mode     = Either 'E' or 'D'. 'E' = encrypt. 'D' = decrypt.");
      System.out.println("//     method   = Specify which method to use <typeOfText_typeOfKey>. string_string, or byte_int, or byte_string. Default is string_string");
      System.out.println("//     text     = String to either encrypt or decrypt.");
      System.out.println("//     key      = Key to encrypt or decrypt by.");
      System.out.println("//----------------------------------------------------------------------");
      return;
    }

    try {
      String  jMethod = System.getProperty("method","string_string");
      String jMode   = System.getProperty("mode","D");
      String jText   = System.getProperty("text");
      String jKey    = System.getProperty("key");

      // text and key have no defaults; if either is missing, usage is printed and nothing runs.
      if ((jText == null) || (jKey == null)) {
        System.out.println(
          "// Error: required property not specified.");
        System.out.println("//----------------------------------------------------------------------");
        System.out.println("// Useful Properties:");
        System.out.println("//");
        System.out.println("//     mode     = Either 'E' or 'D'. 'E' = encrypt. 'D' = decrypt.");
        System.out.println("//     text     = String to either encrypt or decrypt.");
        System.out.println("//     key      = Key to encrypt or decrypt by.");
        System.out.println("//     method   = Specified which method to use. string_string, byte_string, byte_int");
        System.out.println("//----------------------------------------------------------------------");
        return;
      }

      if (jMode.equals("D")) {
        if (jMethod.equals("string_string")) {
          System.out.println(decrypt(jText,jKey));
        }
        else if (jMethod.equals("byte_string")) {
          // byte_string takes the text's bytes in the platform default charset, so decrypt input
          // must form whole 8-byte blocks in that charset.
          byte        bText[]=jText.getBytes();
          String  clearText=new String(decrypt(bText,jKey));
          System.out.println(clearText);
        }
        else if (jMethod.equals("byte_int")) {
          byte    bText[]=jText.getBytes();
          // byte_int turns each key character into its Character.getNumericValue, so "12" gives
          // {1, 2}.
          int nKey[]=new int[jKey.length()];
          for (int i=0; i<jKey.length(); i++) {
            nKey[i]=Character.getNumericValue(jKey.charAt(i));
          }
          System.out.println(decrypt(bText,nKey));
        }
        else {
          System.out.println("Invalid 'method' value");
        }
      }
      else if (jMode.equals("E")) {
        if (jMethod.equals("string_string")) {
          String eText=encrypt(jText,jKey);
          System.out.println(eText);
        }
        else if (jMethod.equals("byte_string")) {
          // Encrypts, prints the cipher bytes as a String, then decrypts the same bytes and prints
          // that result too.
          byte        bText[]=jText.getBytes();
          byte        eBytes[]=encrypt(bText,jKey);
          String  eText=new String(eBytes);
          System.out.println(eText);
          String  cText=new String(decrypt(eBytes,jKey));
          System.out.println(cText);
        }
        else if (jMethod.equals("byte_int")) {
          byte    bText[]=jText.getBytes();
          int nKey[]=new int[jKey.length()];
          for (int i=0; i<jKey.length(); i++) {
            nKey[i]=Character.getNumericValue(jKey.charAt(i));
          }
          System.out.println(encrypt(bText,nKey));
        }
        else {
          System.out.println("Invalid 'method' value");
        }
      }
      else {
        System.out.println("Invalid 'mode' value.");
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
}
