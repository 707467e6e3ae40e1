/*
 * Builds an eight-character string from random draws. getRandomString takes eight values from
 * Math.random and scales each into 0 to 99. getAsciiValue maps each value through a fixed switch
 * table to a one-character string, and the results are appended in order. main only prints one
 * such string.
 */
package com.garsaza.transformer.utils;

public class RandomString
{
	public static String getRandomString()
	{
		StringBuffer sb = new StringBuffer();
		// Each pass adds exactly one character, because every branch of getAsciiValue, default
		// included, yields a single-character string, so the result always has length 8.
		for(int i=0;i<8;i++)
		{
			 // Math.random returns a value in [0, 1), so multiplying by 100 and truncating with
			 // the int cast gives 0 to 99; for example 0.4273 becomes 42.73 and then 42.
			 int int_tmp = (int)(Math.random()*100);
			 sb.append(getAsciiValue(int_tmp));
		}
		return sb.toString();
	}

	/**
	 * Maps a number to one letter or digit by a fixed table. Several inputs share the same
	 * character, so those characters come up more often than others. Inputs outside 0 to 99 fall
	 * to the default branch.
	 */
	private static String getAsciiValue(int int_tmp)
	{
		String rvalue = null;
		switch(int_tmp)
		{
			case(0):{ rvalue="d"; break;}
			case(1):{ rvalue="e"; break;}
			case(2):{ rvalue="f"; break;}
			case(3):{ rvalue="g"; break;}
			case(4):{ rvalue="h"; break;}
			case(5):{ rvalue="i"; break;}
			case(6):{ rvalue="j"; break;}
			case(7):{ rvalue="k"; break;}
			case(8):{ rvalue="l"; break;}
			case(9):{ rvalue="m"; break;}
			case(10):{ rvalue="n"; break;}
			case(11):{ rvalue="o"; break;}
			case(12):{ rvalue="p"; break;}
			case(13):{ rvalue="q"; break;}
			case(14):{ rvalue="r"; break;}
			case(15):{ rvalue="s"; break;}
			case(16):{ rvalue="t"; break;}
			case(17):{ rvalue="u"; break;}
			case(18):{ rvalue="v"; break;}
			case(19):{ rvalue="w"; break;}
			case(20):{ rvalue="x"; break;}
			case(21):{ rvalue="y"; break;}
			case(22):{ rvalue="z"; break;}
			case(23):{ rvalue="1"; break;}
			case(24):{ rvalue="2"; break;}
			case(25):{ rvalue="3"; break;}
			case(26):{ rvalue="4"; break;}
			case(27):{ rvalue="5"; break;}
			case(28):{ rvalue="6"; break;}
			case(29):{ rvalue="7"; break;}
			case(30):{ rvalue="8"; break;}
			case(31):{ rvalue="9"; break;}
			case(32):{ rvalue="A"; break;}
			case(33):{ rvalue="9"; break;}
			case(34):{ rvalue="9"; break;}
			case(35):{ rvalue="9"; break;}
			case(36):{ rvalue="9"; break;}
			case(37):{ rvalue="9"; break;}
			case(38):{ rvalue="9"; break;}
			case(39):{ rvalue="9"; break;}
			case(40):{ rvalue="Q"; break;}
			case(41):{ rvalue="R"; break;}
			case(42):{ rvalue="S"; break;}
			case(43):{ rvalue="T"; break;}
			case(44):{ rvalue="V"; break;}
			case(45):{ rvalue="W"; break;}
			case(46):{ rvalue="X"; break;}
			case(47):{ rvalue="Y"; break;}
			case(48):{ rvalue="Z"; break;}
			case(49):{ rvalue="1"; break;}
			case(50):{ rvalue="2"; break;}
			case(51):{ rvalue="3"; break;}
			case(52):{ rvalue="4"; break;}
			case(53):{ rvalue="5"; break;}
			case(54):{ rvalue="6"; break;}
			case(55):{ rvalue="7"; break;}
			case(56):{ rvalue="8"; break;}
			case(57):{ rvalue="9"; break;}
			case(58):{ rvalue="a"; break;}
			case(59):{ rvalue="b"; break;}
			case(60):{ rvalue="c"; break;}
			case(61):{ rvalue="d"; break;}
			case(62):{ rvalue="e"; break;}
			case(63):{ rvalue="f"; break;}
			case(64):{ rvalue="g"; break;}
			case(65):{ rvalue="A"; break;}
			case(66):{ rvalue="B"; break;}
			case(67):{ rvalue="C"; break;}
			case(68):{ rvalue="D"; break;}
			case(69):{ rvalue="E"; break;}
			case(70):{ rvalue="F"; break;}
			case(71):{ rvalue="G"; break;}
			case(72):{ rvalue="H"; break;}
			case(73):{ rvalue="I"; break;}
			case(74):{ rvalue="J"; break;}
			case(75):{ rvalue="K"; break;}
			case(76):{ rvalue="L"; break;}
			case(77):{ rvalue="M"; break;}
			case(78):{ rvalue="N"; break;}
			case(79):{ rvalue="O"; break;}
			case(80):{ rvalue="P"; break;}
			case(81):{ rvalue="Q"; break;}
			case(82):{ rvalue="R"; break;}
			case(83):{ rvalue="S"; break;}
			case(84):{ rvalue="T"; break;}
			case(85):{ rvalue="U"; break;}
			case(86):{ rvalue="V"; break;}
			case(87):{ rvalue="W"; break;}
			case(88):{ rvalue="X"; break;}
			case(89):{ rvalue="Y"; break;}
			case(90):{ rvalue="Z"; break;}
			case(91):{ rvalue="3"; break;}
			case(92):{ rvalue="4"; break;}
			case(93):{ rvalue="5"; break;}
			case(94):{ rvalue="6"; break;}
			case(95):{ rvalue="7"; break;}
			case(96):{ rvalue="8"; break;}
			case(97):{ rvalue="a"; break;}
			case(98):{ rvalue="b"; break;}
			case(99):{ rvalue="c"; break;}
			// Only getRandomString calls this private method, and its values stay within 0 to 99,
			// so this branch is never taken.
			default:{ rvalue="q";}
		}
		return rvalue;
	}

	public static void main(String a[]){
		System.out.println("getRandomString() = " + getRandomString());
	}
}
