package com.prilenor.one.mgmt.logging;

/**
 * A tag that is used to identify log events on behalf of a particular subsystem.
 */
public class Tag {

   /**
    * These codes are used as switch labels in toTag(int), so they must stay compile-time
    * constants. A new tag needs a code here, a case in that switch and an entry in ALL_TAGS.
    */
   public static final int REPOSITORY_DATABASE_CODE = 1;
   public static final int APPLICATION_DATABASE_CODE = 2;
   public static final int DOCUMENT_ACCESS_FAILURE_CODE = 3;

   public static final Tag REPOSITORY_DATABASE =
      new Tag("REPOSITORY_DB",REPOSITORY_DATABASE_CODE);

   public static final Tag APPLICATION_DATABASE =
      new Tag("APPLICATION_DB",APPLICATION_DATABASE_CODE);

   /** ... Failure tag used to indicate pre-test document access failed. */
   public static final Tag DOCUMENT_ACCESS_FAILURE =
           new Tag("DOCUMENT_ACCESS_FAILURE",DOCUMENT_ACCESS_FAILURE_CODE);

   /**
    * Use this for a log message that indicates a problem with the repository database
    */
   public static final Tag[] REPOSITORY_DB_TAG = { REPOSITORY_DATABASE };

   /**
    * Use this for a log message that indicates a problem with the application database
    */
   public static final Tag[] APPLICATION_DB_TAG = { APPLICATION_DATABASE };

   /**
    * Backs toTag(String) and getAllTags. A tag left out of this array can still be found by code,
    * but not by name.
    */
   private static final Tag[] ALL_TAGS = {REPOSITORY_DATABASE,APPLICATION_DATABASE,
                                          DOCUMENT_ACCESS_FAILURE};
   
   private int code;
   private String name;
   
   private Tag(String name, int code) {
      this.name = name;
      this.code = code;   
   } 

   /**
    * Returns the integer code for this tag.
    *
    * @return The integer code for this tag.
    */
   public int getCode() {
      return(code);
      
   }  // end: getCode()


   /**
    * Returns the name of this tag.
    *
    * @return The name of this tag.
    */
   public String getName() {
      return(name);
      
   }  // end: getName() 

   /**
    * Returns the Tag associated with the specified tag code.
    *
    * @return The tag associated with the specified code.
    */
   public static Tag toTag(int code) {
      
      // An unknown code returns null.
      switch(code) {
         
         case REPOSITORY_DATABASE_CODE:
            return(REPOSITORY_DATABASE);
         case APPLICATION_DATABASE_CODE:
            return(APPLICATION_DATABASE);
         case DOCUMENT_ACCESS_FAILURE_CODE:
            return(DOCUMENT_ACCESS_FAILURE);
         default:
            return(null);
         
      }
      
   }  // end: toTag() 
   

   /**
    * Returns the Tag associated with the specified tag name.
    *
    * @return The tag associated with the specified name.
    */
   public static Tag toTag(String name) {

      // The name match is exact and case-sensitive. An unknown or null name returns null.
      for (int i =0; i < ALL_TAGS.length; i++) {

         Tag tag = ALL_TAGS[i];
         
         if (tag.getName().equals(name))
            return (tag);
         
      }
    
      return(null);
      
   }  // end: toTag() 


   /**
    * Returns all of the available tags.
    *
    * @return All of the available tags.
    */
   public static Tag[] getAllTags() {

      // Returns the internal array, not a copy. Writes to it change later lookups by name.
      return(ALL_TAGS);
      
   }  // end: getAllTags()


   /**
    * Converts the tag to a String representation.
    * 
    * @return The tag string representation.
    */
   public String toString() {

      return(name);
      
   }  // end: toString()


   /** 
    * Returns whether the specified object is equal to this one.
    *
    * @param obj The comparison object.  
    * @return True if the specified object is this tag, false otherwise.
    */
   public boolean equals(Object obj) {

      if (obj == this)
         return(true);

      if (! (obj instanceof Tag)) {
         
         return(false);
         
      }

      Tag tag = (Tag)obj;

      // Equality rests on the code alone, as it does in equals(Tag).
      return(code == tag.getCode());
      
   }  // end: equals(Object)


   /** 
    * Returns whether the specified tag is equal to this one.
    *
    * @param tag The comparison tag.  
    * @return True if the specified tag is this tag, false otherwise.
    */
   public boolean equals(Tag tag) {

      // This overload is chosen when the argument's static type is Tag. It gives the same result
      // as equals(Object), with an explicit null check.
      if (tag == null)     
         return(false);

      return(code == tag.getCode());
      
   }  // end: equals(Tag)
   
}
