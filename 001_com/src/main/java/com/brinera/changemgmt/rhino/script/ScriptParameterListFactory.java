/*
 * Parses a parameter specification stream, one line per parameter in the form "name = description
 * | type constraint", into an array of ScriptParameter objects. getParameters reads each line and
 * hands it to addParameter, which splits out name, description, type and constraint text with
 * regular expressions. A line without constraint text goes to addSimpleTypeParameter; otherwise
 * addConstrainedParameter builds a ScriptParameterRange from square brackets or a
 * ScriptParameterList from parentheses. Values are converted by a ScriptParameterFactory held in a
 * static field and created lazily.
 */
package com.brinera.changemgmt.rhino.script;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.rhino.QIQ;
import com.brinera.changemgmt.rhino.RepositoryAccessException;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScriptParameterListFactory {
   private static final Log log = Log.getLog(ScriptParameterListFactory.class);
   /**
    * Static message written by addParameter and addConstrainedParameter just before they throw;
    * getParameters builds its own local message instead.
    */
   private static String reason;
   /**
    * Created on the first getParameters call; addConstrainedParameter uses it, so the private
    * helpers must only run after that.
    */
   private static ScriptParameterFactory paramFactory = null;

   /**
    * Failures are split in two: InvalidScriptParameterTypeNameException for an unknown type
    * becomes RepositoryAccessException, and everything else, including read errors, value parse
    * errors and the helpers' own MalformedScriptParameterException, is rewrapped as
    * MalformedScriptParameterException. Both messages carry the line number reached.
    */
   public static ScriptParameter[] getParameters(String repoPath, String relPath, InputStream inputStream) {
      log.debug("Entering getScriptParameters()");
      log.debug("Parameter containerPath = " + repoPath);
      log.debug("Parameter relativePath = " + relPath);
      log.debug("Parameter stream = " + inputStream);
      int lineNumber = 0;
      if (paramFactory == null) {
         paramFactory = new ScriptParameterFactory();
      }

      Vector parameterList = new Vector();
      try {
         // Decodes the stream with the platform default charset.
         InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
         LineNumberReader reader = new LineNumberReader(inputStreamReader);
         String specLine;
         // Every line goes to addParameter, so a blank line fails the root pattern and aborts the
         // whole parse.
         while ((specLine = reader.readLine()) != null) {
            // LineNumberReader reports 1 after the first readLine, so lineNumber is the 1-based
            // number of the line just read.
            lineNumber = reader.getLineNumber();
            // relPath is passed as the helper's repoPath argument, so helper messages name the
            // relative path.
            addParameter(parameterList, relPath, reader.getLineNumber(), specLine);
         }
      } catch (InvalidScriptParameterTypeNameException exception1) {
         String reason = "Caught an exception while processing line " + lineNumber + " for reference '" + relPath
               + "' in script container '" + repoPath + "'";
         log.debug("Returning from getScriptParameters()");
         throw new RepositoryAccessException(reason, exception1);
      } catch (Exception exception2) {
         String reason = "Caught an exception while processing line " + lineNumber + " for reference '" + relPath
               + "' in script container '" + repoPath + "'";
         log.debug("Returning from getScriptParameters()");
         throw new MalformedScriptParameterException(reason, exception2);
      }
      parameterList.toArray(new ScriptParameter[parameterList.size()]);
      log.debug("Returning from getScriptParameters()");

      ScriptParameter[] parameters = new ScriptParameter[parameterList.size()];
      parameterList.toArray(parameters);
      return parameters;
   }

   /**
    * For "size = Page size | int (1, 2)" the root pattern gives name "size" and remainder "Page
    * size | int (1, 2)", the description split gives "Page size" and "int (1, 2)", and the type
    * split gives "int" and "(1, 2)".
    */
   private static void addParameter(Vector parameterList, String repoPath, int lineNumber, String specLine) {
      log.debug("Entering addParameter()");

      // The name is a run without '=' or whitespace, and everything after the first '=' is the
      // remainder, so a description may itself contain '='.
      Pattern rootPattern = Pattern.compile("^\\s*([^=\\s]+)\\s*=\\s*(.*)\\s*$");
      Matcher rootMatcher = rootPattern.matcher(specLine);
      if (!rootMatcher.matches()) {
         reason = "Bad parameter specification ... >>" + specLine + "<< ... " + " at line " + lineNumber
               + " of the parameters file for '" + repoPath + "'";
         log.debug("Returning from addParameter()");
         throw new MalformedScriptParameterException(reason);
      }

      // split off the parameter name
      String parameterName = rootMatcher.group(1);
      String remainder = rootMatcher.group(2);

      // split the parameter's description and type
      Pattern descriptionPattern = Pattern.compile("^([^\\|]*)\\|(.*)$");
      Matcher descriptionMatcher = descriptionPattern.matcher(remainder);
      if (!descriptionMatcher.matches() || descriptionMatcher.groupCount() != 2) {
         reason = "Bad parameter specification ... >>" + specLine + "<< ... " + " at line " + lineNumber
               + " of the parameters file for '" + repoPath + "'" + "; possibly missing a '|'.";
         log.debug("Returning from addParameter()");
         throw new MalformedScriptParameterException(reason);
      }
      String parameterDescription = descriptionMatcher.group(1).trim();
      String typeAndConstraint = descriptionMatcher.group(2).trim();

      // The type is a leading run of word characters and the rest is constraint text; a type part
      // starting with a non-word character, as in "(1,2)" with no type, fails to match. "int foo"
      // matches, but "foo" is then rejected as a constraint.
      Pattern typeAndConstraintPattern = Pattern.compile("^(\\w+)\\s*([^\\w]*.*)$");
      Matcher typeAndConstraintMatcher = typeAndConstraintPattern.matcher(typeAndConstraint);
      if (!typeAndConstraintMatcher.matches()) {
         reason = "Bad parameter specification ... >>" + specLine + "<< ... " + " at line "
               + lineNumber + " of the parameters file for '" + repoPath + "'" + "; possibly something wrong with"
               + " the parameter type.";
         log.debug("Returning from addParameter()");
         throw new MalformedScriptParameterException(reason);
      }

      // split the parameter's type and type constraint (possibly a
      // zero-length string)
      if (typeAndConstraintMatcher.groupCount() != 2) {
         reason = "Bad parameter specification ... >>" + specLine + "<< ... " + " at line "
               + lineNumber + " of the parameters file for '" + repoPath + "'" + "; possibly something wrong"
               + "with the parameter's type";
         log.debug("Returning from addParameter()");
         throw new MalformedScriptParameterException(reason);
      }

      String parameterType = typeAndConstraintMatcher.group(1).trim();
      String typeConstraint = typeAndConstraintMatcher.group(2).trim();
      // Empty constraint text means a plain parameter; anything else must be a bracketed range or
      // a parenthesised list.
      if (typeConstraint.length() == 0) {
         addSimpleTypeParameter(parameterList, parameterName, parameterDescription, parameterType);
      } else {
         addConstrainedParameter(parameterList, repoPath, lineNumber, parameterName, parameterDescription,
               parameterType, typeConstraint);
      }

      log.debug("Returning from addParameter()");
   }

   /**
    * Values are built with paramFactory.newValue before the ScriptParameter constructor runs, so
    * for an unknown type name the factory's InvalidScriptParameterTypeNameException is raised
    * first.
    */
   private static void addConstrainedParameter(Vector parameterList, String repoPath, int lineNumber, String name,
         String description, String type, String constraint) {
      log.debug("Entering addConstrainedParameter()");

      Pattern setNotationPattern = Pattern.compile("^\\[\\s*(.*)\\s*\\]$");
      Matcher setNotationMatcher = setNotationPattern.matcher(constraint);
      if (setNotationMatcher.matches() && setNotationMatcher.groupCount() == 1) {
         String parameterRange = setNotationMatcher.group(1);

         // For "[1, 10]" the range text "1, 10" splits on runs of commas and spaces into "1" and
         // "10"; "[1]" or "[1, 5, 10]" give one or three terms and are rejected.
         String[] terms = parameterRange.split("[\\s,]+");
         if (terms.length != 2) {
            reason = "Malformed value range at line " + lineNumber + " of the parameters file for '" + repoPath
                  + "' ... >>" + parameterRange + "<<; two comma-separated values are required.";
            log.debug("Returning from addConstrainedParameter()");
            throw new MalformedScriptParameterException(reason);
         }

         // construct a parameter range constraint from the two
         // string-represented values
         String lowest = terms[0];
         String highest = terms[1];

         // Both bounds are converted with the parameter's own type, so "[a, b]" on an int
         // parameter fails with NumberFormatException.
         ScriptParameterValue lowestValue = paramFactory.newValue(type, lowest);
         ScriptParameterValue highestValue = paramFactory.newValue(type, highest);

         ScriptParameterRange rangeConstraint = new ScriptParameterRange(lowestValue, highestValue);
         parameterList.add(new ScriptParameter(name, description, type, rangeConstraint));
      } else {
         // Constraint text not in square brackets must be wrapped in parentheses, as in "(red,
         // green)"; other text such as "{a}" is rejected.
         Pattern choicesPattern = Pattern.compile("^\\(\\s*(.*)\\s*\\)$");
         Matcher choicesMatcher = choicesPattern.matcher(constraint);
         Vector parameterChoices = new Vector();

         if (!choicesMatcher.matches() || choicesMatcher.groupCount() != 1) {
            reason = "Malformed value constraint at line " + lineNumber + " of the parameters file for '" + repoPath
                  + "' ... >>" + constraint + "<<";
            log.debug("Returning from addConstrainedParameter()");
            throw new MalformedScriptParameterException(reason);
         }

         // break the comma-separated list of values into individual
         // string-represented values and convert those values into
         // ScriptParameterValues of the
         // appropriate type
         String choiceSequence = choicesMatcher.group(1);
         String[] choiceStrings = QIQ.splitCSV(choiceSequence);

         // A result holding a single blank string is treated as an empty choice list and rejected.
         if (choiceStrings.length == 1 && choiceStrings[0].trim().length() == 0) {
            reason = "Empty choice list at line " + lineNumber + " of the parameters file for '" + repoPath + "'";
            log.debug("Returning from addConstrainedParameter()");
            throw new MalformedScriptParameterException(reason);
         }
         // Each choice string is converted with the parameter's type in the order returned, so the
         // list keeps the written order of the choices.
         for (int index = 0; index < choiceStrings.length; index++) {
            parameterChoices.add(paramFactory.newValue(type, choiceStrings[index]));
         }
         // construct the ScriptParameterList that acts as a
         // form-defining constraint on the ScriptParameter at hand
         ScriptParameterList listConstraint = new ScriptParameterList(parameterChoices);
         parameterList.add(new ScriptParameter(name, description, type, listConstraint));
      }

      log.debug("Returning from addConstrainedParameter()");

      return;
   }

   // this just adds the simple parameter (no constraint) enumerated in the
   // supplied parameters.
   private static void addSimpleTypeParameter(Vector parameterList, String name, String description, String type) {
      log.debug("Entering addSimpleTypeParameter()");
      // Uses the three-argument constructor, which leaves the constraint null.
      parameterList.add(new ScriptParameter(name, description, type));
      log.debug("Returning from addSimpleTypeParameter()");
   }
}
