/*
 * Describes one script parameter by name, description, type name and an optional constraint, and
 * checks the type name against a fixed list of seven accepted names whenever it is set.
 */
package com.brinera.changemgmt.rhino.script;

public class ScriptParameter {
   private String name = null;
   private String description = "";
   private String type = null;
   private ScriptParameterConstraint constraint = null;

   /**
    * Matching is exact and case-sensitive, so "Int" or "integer" is rejected.
    */
   private static String[] validTypes = new String[] { "any", "boolean", "date", "document", "float", "int", "string" };

   /**
    * Leaves name and type null until the setters run; toString then prints them as "null".
    */
   public ScriptParameter() {
   }

   /**
    * Building through the setters means the type is checked here too, so an unknown type throws
    * InvalidScriptParameterTypeNameException from the constructor.
    */
   public ScriptParameter(String parameterName, String parameterDescription, String type,
         ScriptParameterConstraint constraint) {
      setName(parameterName);
      setDescription(parameterDescription);
      setType(type);
      setConstraint(constraint);
   }

   public ScriptParameter(String parameterName, String parameterDescription, String type) {
      this(parameterName, parameterDescription, type, null);
   }

   public ScriptParameterConstraint getConstraint() {
      return this.constraint;
   }

   public String getDescription() {
      return this.description;
   }

   public String getName() {
      return this.name;
   }

   public String getType() {
      return this.type;
   }

   public void setConstraint(ScriptParameterConstraint constraint) {
      this.constraint = constraint;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public void setName(String name) {
      this.name = name;
   }

   /**
    * A rejected name leaves the previous type unchanged.
    */
   public void setType(String type) {
      if (validTypeName(type)) {
         this.type = type;
      } else {
         String reason = "Unknown parameter type '" + type + "'";
         throw new InvalidScriptParameterTypeNameException(reason);
      }
   }

   /**
    * For name "size", description "Page size", type "int" and a list constraint of 1 and 2 the
    * result is "size=Page size|int(1, 2)", with the constraint text appended directly after the
    * type.
    */
   public String toString() {
      String result = this.name + "=" + this.description + "|" + this.type + "";
      if (this.constraint != null) {
         result = result + this.constraint;
      }

      return result;
   }

   /**
    * Linear search using String.equals on each listed name, so a null typeName matches nothing and
    * returns false.
    */
   public boolean validTypeName(String typeName) {
      boolean result = false;
      for (int index = 0; index < validTypes.length; index++) {
         if (validTypes[index].equals(typeName)) {
            result = true;
            break;
         }
      }
      return result;
   }
}
