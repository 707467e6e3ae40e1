/*
 * Collects the Uuid identifiers for the getter and setter of each job action setting. The settings
 * are action, cycle number, format, output file naming and location, printer, email options,
 * process-to-table options, query, compression, saving results with the document, and section.
 * There are eighteen GET constants and eighteen SET constants covering the same eighteen settings,
 * so every getter id has exactly one setter partner.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.Uuid;

public interface BQYJobActionMethods
{
  
   /**
    * Getter ids come first, one per setting.
    */
   public static final Uuid       GET_ACTION_METHOD                     = new Uuid("FD08DF8F-5541-11d5-8F29-00B0D0245C96");
   
   public static final Uuid       GET_CYCLE_NUMBER_METHOD                        
                                                              = new Uuid("FD08DF90-5541-11d5-8F29-00B0D0245C96");
   
   public static final Uuid       GET_FORMAT_METHOD                              
                                                              = new Uuid("FD08DF91-5541-11d5-8F29-00B0D0245C96");
   
   /**
    * The output file and process-to-table ids come in groups, one per option of each destination.
    * Adding an option means adding both a GET and a SET constant, each with a new Uuid not used by
    * any other constant, since two constants with equal values could not be told apart by code
    * that compares ids.
    */
   public static final Uuid       GET_OUTPUT_FILE_APPEND_DATE_METHOD             
                                                              = new Uuid("FD08DF92-5541-11d5-8F29-00B0D0245C96");
   
   /**
    * Spelled APPENDID_AND_CYCLENAME, while the matching setter is
    * SET_OUTPUT_FILE_APPENDID_AND_CYCLE_NAME_METHOD, so a search for one name will not find the
    * other.
    */
   public static final Uuid       GET_OUTPUT_FILE_APPENDID_AND_CYCLENAME_METHOD   
                                                              = new Uuid("FD08DF93-5541-11d5-8F29-00B0D0245C96");
   
   public static final Uuid       GET_OUTPUT_FILE_LOCATION_METHOD                
                                                              = new Uuid("FD08DF94-5541-11d5-8F29-00B0D0245C96");
   
   public static final Uuid       GET_OUTPUT_FILE_NAME_METHOD                    
                                                              = new Uuid("FD08DF95-5541-11d5-8F29-00B0D0245C96");
   
   public static final Uuid       GET_PRINTER_ORIENTATION_METHOD                 
                                                              = new Uuid("FD08DF96-5541-11d5-8F29-00B0D0245C96");
   public static final Uuid       GET_PRINTER_TARGET_METHOD                      
                                                              = new Uuid("FD08DF97-5541-11d5-8F29-00B0D0245C96");
   /**
    * Email options sits after the printer ids among the getters, but directly after cycle number
    * among the setters.
    */
   public static final Uuid       GET_EMAIL_OPTIONS_METHOD                      
                                                              = new Uuid("FD08DF98-5541-11d5-8F29-00B0D0245C96");
                                                              
   /**
    * The four process-to-table getters cover append date, delete and recreate, grant access and
    * table name; the setters repeat them in the same order.
    */
   public static final Uuid       GET_PROCESS_TO_TABLE_APPEND_DATE_METHOD        
                                                              = new Uuid("FD08DF99-5541-11d5-8F29-00B0D0245C96");
   
   public static final Uuid       GET_PROCESS_TO_TABLE_DELETE_AND_RECREATE_METHOD
                                                              = new Uuid("FD08DF9A-5541-11d5-8F29-00B0D0245C96");
   
   public static final Uuid       GET_PROCESS_TO_TABLE_GRANT_ACCESS_TO_METHOD    
                                                              = new Uuid("FD08DF9B-5541-11d5-8F29-00B0D0245C96");
   
   public static final Uuid       GET_PROCESS_TO_TABLE_NAME_METHOD               
                                                              = new Uuid("FD08DF9C-5541-11d5-8F29-00B0D0245C96");
   
   public static final Uuid       GET_QUERY_METHOD                               
                                                              = new Uuid("FD08DF9D-5541-11d5-8F29-00B0D0245C96");
   
   public static final Uuid       GET_SAVE_COMPRESSED_METHOD                      
                                                              = new Uuid("FD08DF9E-5541-11d5-8F29-00B0D0245C96");
    
   /**
    * Saving results with the document is a separate setting from saving compressed, with its own
    * pair of ids.
    */
   public static final Uuid       GET_SAVE_RESULTS_WITH_DOCUMENT_METHOD
                                                              = new Uuid("FD08DF9F-5541-11d5-8F29-00B0D0245C96");

   public static final Uuid       GET_SECTION_METHOD
                                                              = new Uuid("FD08DFA0-5541-11d5-8F29-00B0D0245C96");

   /**
    * Setter ids start here and cover the same settings as the getters above.
    */
   public static final Uuid       SET_ACTION_METHOD
      = new Uuid("FD08DFA1-5541-11d5-8F29-00B0D0245C96");
      
      
   public static final Uuid       SET_CYCLE_NUMBER_METHOD 
      = new Uuid("FD08DFA2-5541-11d5-8F29-00B0D0245C96");
   
   public static final Uuid       SET_EMAIL_OPTIONS_METHOD 
      = new Uuid("FD08DFA3-5541-11d5-8F29-00B0D0245C96");
   
   public static final Uuid       SET_FORMAT_METHOD    
      = new Uuid("FD08DFA4-5541-11d5-8F29-00B0D0245C96");
   
   public static final Uuid       SET_OUTPUT_FILE_APPEND_DATE_METHOD 
      = new Uuid("FD08DFA5-5541-11d5-8F29-00B0D0245C96");
   
   public static final Uuid       SET_OUTPUT_FILE_APPENDID_AND_CYCLE_NAME_METHOD 
      = new Uuid("FD08DFA6-5541-11d5-8F29-00B0D0245C96");

   public static final Uuid       SET_OUTPUT_FILE_LOCATION_METHOD
      = new Uuid("FD08DFA7-5541-11d5-8F29-00B0D0245C96");
   
   public static final Uuid       SET_OUTPUT_FILE_NAME_METHOD 
      = new Uuid("FD08DFA8-5541-11d5-8F29-00B0D0245C96");
   
   public static final Uuid       SET_PRINTER_ORIENTATION_METHOD 
      = new Uuid("FD08DFA9-5541-11d5-8F29-00B0D0245C96");
   
   public static final Uuid       SET_PRINTER_TARGET_METHOD 
      = new Uuid("FD08DFAA-5541-11d5-8F29-00B0D0245C96");
   
   public static final Uuid       SET_PROCESS_TO_TABLE_APPEND_DATE_METHOD 
      = new Uuid("FD08DFAB-5541-11d5-8F29-00B0D0245C96");
   
   public static final Uuid       SET_PROCESS_TO_TABLE_DELETE_AND_RECREATE_METHOD 
      = new Uuid("FD08DFAC-5541-11d5-8F29-00B0D0245C96");
   
   public static final Uuid       SET_PROCESS_TO_TABLE_GRANT_ACCESS_TO_METHOD 
      = new Uuid("FD08DFAD-5541-11d5-8F29-00B0D0245C96");
   
   public static final Uuid       SET_PROCESS_TO_TABLE_NAME_METHOD
      = new Uuid("FD08DFAF-5541-11d5-8F29-00B0D0245C96");

   public static final Uuid       SET_QUERY_METHOD 
      = new Uuid("FD08DFB0-5541-11d5-8F29-00B0D0245C96");
   
   public static final Uuid       SET_SAVE_COMPRESSED_METHOD 
      = new Uuid("FD08DFB1-5541-11d5-8F29-00B0D0245C96");
   
   public static final Uuid       SET_SAVE_RESULTS_WITH_DOCUMENT_METHOD
      = new Uuid("FD08DFB2-5541-11d5-8F29-00B0D0245C96");

   /**
    * Last setter, paired with GET_SECTION_METHOD. The section, output file location and save
    * results pairs are named after accessors that BQYJobAction declares.
    */
   public static final Uuid       SET_SECTION_METHOD
      = new Uuid("FD08DFB3-5541-11d5-8F29-00B0D0245C96");
   
}
