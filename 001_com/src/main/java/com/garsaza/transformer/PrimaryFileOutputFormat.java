package com.garsaza.transformer;

import java.util.StringTokenizer;
import java.util.Vector;

//-------------------------------------------------------------------------------
//
// This class encapsulates a list of patterns, any of which can be compared against
// an input String.  It is used like this:
//
// PrimaryFileOutputFormat matcher = new PrimaryFileOutputFormat("*.xml;*.htm");
//
// if (matcher.match("vivacity.htm"))
// ....
//
// NOTE: The input list consists of one or more patterns separated by semicolons.
// If the list is null, match always returns false.
//
class PrimaryFileOutputFormat
{

   private PatternMatch[] m_tokens;

   /**
    * A null list leaves m_tokens null. A list holding only semicolons gives an empty array. In
    * both cases match returns false.
    */
   public PrimaryFileOutputFormat(String s)
   {
      if (s == null)
      {
         m_tokens = null;
         return;
      }

      StringTokenizer st = new StringTokenizer(s, ";", false);
      Vector v = new Vector();
      while (st.hasMoreElements())
      {
         s = st.nextToken();
         // Empty tokens are skipped, so "*.xml;;*.htm" yields two patterns.
         if (s.length() > 0)
            v.addElement(new PatternMatch(s));
      }
      m_tokens = new PatternMatch[v.size()];
      for (int i = 0; i < m_tokens.length; i++)
         m_tokens[i] = (PatternMatch) v.elementAt(i);
   }

   /**
    * Patterns are tried in list order, and the first match returns true.
    */
   boolean match(String s)
   {
      if (m_tokens != null)
      {
         for (int i = 0; i < m_tokens.length; i++)
         {
            if (m_tokens[i].match(s))
               return true;
         }
         return false;
      }
      else
      {
         return false;
      }

   }

}
