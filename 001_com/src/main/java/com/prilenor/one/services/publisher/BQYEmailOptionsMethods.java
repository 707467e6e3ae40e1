/*
 * Lists Uuid identifiers for the getter and setter of each email option: additional message, BCC,
 * CC, send file, subject and to. Each constant is built once, when the interface is initialized,
 * and is shared by every class that refers to it.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.Uuid;

public interface BQYEmailOptionsMethods
{

   /**
    * The six getter ids come first. The setters below repeat the same six options in the same
    * order, so each GET_x_METHOD has a SET_x_METHOD partner.
    */
   public static final Uuid       GET_ADDITIONAL_MESSAGE_METHOD                     = new Uuid("FD08DF7B-5541-11d5-8F29-00B0D0245C96");
  
   public static final Uuid       GET_BCC_METHOD                                    = new Uuid("FD08DF7C-5541-11d5-8F29-00B0D0245C96");
  
   public static final Uuid       GET_CC_METHOD                                     = new Uuid("FD08DF7D-5541-11d5-8F29-00B0D0245C96");
  
   public static final Uuid       GET_SEND_FILE_METHOD                              = new Uuid("FD08DF7E-5541-11d5-8F29-00B0D0245C96");
  
   public static final Uuid       GET_SUBJECT_METHOD                                = new Uuid("FD08DF7F-5541-11d5-8F29-00B0D0245C96");
  
   public static final Uuid       GET_TO_METHOD                                = new Uuid("FD08DF80-5541-11d5-8F29-00B0D0245C96");
  
   /**
    * Setter ids start here, in the same option order as the getters.
    */
   public static final Uuid       SET_ADDITIONAL_MESSAGE_METHOD                    = new Uuid("FD08DF81-5541-11d5-8F29-00B0D0245C96");
  
   public static final Uuid       SET_BCC_METHOD                                    = new Uuid("FD08DF82-5541-11d5-8F29-00B0D0245C96");
  
   public static final Uuid       SET_CC_METHOD                                     = new Uuid("FD08DF83-5541-11d5-8F29-00B0D0245C96");
  
   public static final Uuid       SET_SEND_FILE_METHOD                                    = new Uuid("FD08DF84-5541-11d5-8F29-00B0D0245C96");
  
   public static final Uuid       SET_SUBJECT_METHOD                                    = new Uuid("FD08DF85-5541-11d5-8F29-00B0D0245C96");
  
   public static final Uuid       SET_TO_METHOD                                    = new Uuid("FD08DF86-5541-11d5-8F29-00B0D0245C96");
  
  
}
