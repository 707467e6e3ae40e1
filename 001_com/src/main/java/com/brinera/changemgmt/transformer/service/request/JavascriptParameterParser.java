package com.brinera.changemgmt.transformer.service.request;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;

public class JavascriptParameterParser
{
    /**
     * Returns the script description together with its parameter descriptions.
     * @param script JavaScript file opened in buffered reader.
     * @return Script description. Never null.
     */
    public static ScriptDescription getScriptDescription(BufferedReader script) throws IOException
    {
        // Maps each parameter name to its ParameterDescription in tag order; the pending
        // parameter's fields are held in the current* locals until the next @param or the end of
        // the comment.
        LinkedHashMap result = new LinkedHashMap();
        I18nText scriptDescription = new I18nText("");
        I18nText parameterDescription = new I18nText("");
        
        String currentParameter = "";
        String currentInputType = "";
        String currentDefaultValue = "";
        String currentUserPreferenceKey = "";
        String[] currentComboBoxValues = new String[0];
        String currentParameterMimeType = "";
        
        // True until the first @param; @description and localized tags apply to the script only
        // while it holds.
        boolean parsingDescription = true;
        // Set right after an @param line and cleared by any tag, so untagged lines are appended to
        // the parameter description only until the next tag.
        boolean parsingParameterDescription = false;

        boolean inBlockComment = false;
        boolean blockCommentEnded = false;

        String nextLine;
        while ((nextLine = script.readLine()) != null)
        {
            nextLine = nextLine.trim();

            if (!inBlockComment)
            {
                int n = nextLine.indexOf("/*");
                if (n == -1)
                {
                    continue;
                }
                nextLine = nextLine.substring(n+2).trim();
                inBlockComment = true;
            }

            {
                int n = nextLine.indexOf("*/");
                if (n > -1)
                {
                    nextLine = nextLine.substring(0, n).trim();
                    blockCommentEnded = true;
                }
            }

            if (nextLine.startsWith("*"))
            {
                nextLine = nextLine.substring(1).trim();
            }

            if (nextLine.startsWith("@"))
            {
                parsingParameterDescription = false;
                
                // Splits into at most three parts, the tag, the first word and the rest: "@param
                // host Target host name" gives [@param, host, Target host name].
                String[] token = nextLine.split("\\s+", 3);
                
                // Tags without a value are ignored
                if (token.length >= 2)
                {

                // Line is important
                if (token[0].equals("@description")) // Description
                {
                    if (parsingDescription)
                    {
                        // Joins the first word and the rest with one space, so runs of whitespace
                        // between them collapse; a second @description before any @param replaces
                        // the first.
                        scriptDescription = new I18nText(token[1] + (token.length == 3 ? " " + token[2] : ""));
                    }
                }
                else if (token[0].equals("@param")) // Parameter
                {
                    parsingDescription = false;

                    // Stores the previous parameter; on the first @param the name is still empty,
                    // so addParameter stores nothing.
                    addParameter(result, currentParameter, currentInputType, parameterDescription, currentDefaultValue, currentUserPreferenceKey, currentComboBoxValues, currentParameterMimeType);

                    currentInputType = "";
                    currentDefaultValue = "";
                    currentUserPreferenceKey = "";
                    currentComboBoxValues = new String[0];
                    currentParameterMimeType = "";
                    currentParameter = token[1];
                    
                    if (token.length == 3)
                    {
                        parameterDescription = new I18nText(token[2]);
                    }
                    else
                    {
                        parameterDescription = new I18nText("");
                    }

                    parsingParameterDescription = true;
                }
                else if (token[0].equals("@inputType")) // Input type
                {
                    currentInputType = token[1];
                }
                else if (token[0].equals("@defaultValue")) // DefaultValue
                {
                    // Keeps the whole remainder, so "@defaultValue a  b" gives "a b" with the
                    // inner run of spaces collapsed to one.
                    currentDefaultValue = token[1];
                    if (token.length > 2)
                        {
                        currentDefaultValue = currentDefaultValue + " " + token[2];
                        }
                }

                else if (token[0].equals("@userPreferenceKey")) // UserPreferenceKey
                {
                    currentUserPreferenceKey = token[1];
                }
                else if (token[0].equals("@comboValues")) // Comboxbox values
                {
                    // Takes everything after the tag rather than the split tokens, so values may
                    // contain spaces: "@comboValues a, b c ,d" yields [a, b c, d].
                    currentComboBoxValues = nextLine.substring(token[0].length()).split(",");
                    for (int i = 0; i < currentComboBoxValues.length; i++)
                    {
                        currentComboBoxValues[i] = currentComboBoxValues[i].trim();
                    }
                }
                else if (token[0].equals("@mimeType")) // Mime type
                {
                    currentParameterMimeType = token[1];
                }
                else // Localized tag
                {
                        // Any other tag is a translation keyed by the tag name: @de-CH Hallo
                        // stores de_ch mapped to Hallo, on the script description before the first
                        // @param and on the current parameter after it.
                        String locale = token[0].substring(1).replace('-', '_').toLowerCase();
                        String text = token[1] + (token.length == 3 ? " " + token[2] : "");
                        if (parsingDescription)
                        {
     						scriptDescription.putTranslation(locale, text);
                        }
                        else
                        {
     						parameterDescription.putTranslation(locale, text);
                        }
                }

                }
            }
            else if (parsingParameterDescription && !nextLine.equals(""))
            {
                // A continuation line is appended after a single space, so a multi-line @param
                // text becomes one line.
                parameterDescription.setDefaultText(parameterDescription.getDefaultText() + " " + nextLine);
            }

            if (blockCommentEnded)
            {
                addParameter(result, currentParameter, currentInputType, parameterDescription, currentDefaultValue, currentUserPreferenceKey, currentComboBoxValues, currentParameterMimeType);
                break;
            }
        }

        return new ScriptDescription(scriptDescription, new ScriptParameterList(result));
    }
    
    /**
     * Builds the same parameter map as getScriptDescription, with two differences: tags are split
     * on single whitespace characters, so two spaces produce an empty token, and localized keys
     * keep the tag text as written, e.g. de-CH.
     */
    public static LinkedHashMap getParameterDescriptions(BufferedReader script) throws IOException
    {
        LinkedHashMap result = new LinkedHashMap();
        I18nText scriptDescription = new I18nText("");
        I18nText parameterDescription = new I18nText("");
        String currentParameter = "";
        String currentInputType = "";
        String currentDefaultValue = "";
        String currentUserPreferenceKey = "";
        String[] currentComboBoxValues = new String[0];
        String currentParameterMimeType = "";

        boolean inParamDescription = false;
        boolean inScriptDescription = true;

        boolean inBlockComment = false;
        boolean blockCommentEnded = false;

        String nextLine;
        while ((nextLine = script.readLine()) != null)
        {
            nextLine = nextLine.trim();

            if (!inBlockComment)
            {
                int n = nextLine.indexOf("/*");
                if (n == -1)
                {
                    continue;
                }
                nextLine = nextLine.substring(n+2).trim();
                inBlockComment = true;
            }

            {
                int n = nextLine.indexOf("*/");
                if (n > -1)
                {
                    nextLine = nextLine.substring(0, n).trim();
                    blockCommentEnded = true;
                }
            }

            if (nextLine.startsWith("*"))
            {
                nextLine = nextLine.substring(1).trim();
            }

            if (nextLine.startsWith("@"))
            {
                inParamDescription = false;
                // With limit 3 and a single-character pattern, "@param  x" gives [@param, "", x],
                // so the parameter name is empty and addParameter later skips it.
                String[] token = nextLine.split("\\s", 3);

                if (token.length >= 2)
                {
                    if (token[0].equals("@description"))
                    {
                        scriptDescription = new I18nText(token[1] + (token.length == 3 ? " " + token[2] : ""));
                    }
                    else if (token[0].equals("@param"))
                    {
                        inScriptDescription = false;

                        addParameter(result, currentParameter, currentInputType, parameterDescription, currentDefaultValue, currentUserPreferenceKey, currentComboBoxValues, currentParameterMimeType);

                        currentInputType = "";
                        // Reset here and replaced below only when the @param line carries
                        // description text.
                        parameterDescription = new I18nText("");
                        currentDefaultValue = "";
                        currentUserPreferenceKey = "";
                        currentComboBoxValues = new String[0];
                        currentParameterMimeType = "";
                        currentParameter = token[1];

                        if (token.length == 3)
                        {
                            parameterDescription = new I18nText(token[2]);
                        }

                        inParamDescription = true;
                    }
                    else if (token[0].equals("@inputType"))
                    {
                        currentInputType = token[1];
                    }
                    else if (token[0].equals("@defaultValue"))
                    {
                        currentDefaultValue = token[1];
                        if (token.length > 2)
                            {
                                currentDefaultValue = currentDefaultValue + " " + token[2];
                            }
                    }
                    else if (token[0].equals("@userPreferenceKey"))
                    {
                        currentUserPreferenceKey = token[1];
                    }
                    else if (token[0].equals("@comboValues"))
                    {
                        currentComboBoxValues = nextLine.substring(token[0].length()).split(",");
                        for (int i = 0; i < currentComboBoxValues.length; i++)
                        {
                            currentComboBoxValues[i] = currentComboBoxValues[i].trim();
                        }
                    }
                    else if (token[0].equals("@mimeType"))
                    {
                        currentParameterMimeType = token[1];
                    }
                    else
                    {
                        if (inScriptDescription)
                        {
                            scriptDescription.putTranslation(token[0].substring(1), token[1] + (token.length == 3 ? " " + token[2] : ""));
                        }
                        else
                        {
                            String description = token[1];
                            if (token.length == 3) description = description + " " + token[2];
                            parameterDescription.putTranslation(token[0].substring(1), description);
                        }
                    }
                }
            }
            else if (inParamDescription && !nextLine.equals(""))
            {
                parameterDescription.setDefaultText(parameterDescription.getDefaultText() + " " + nextLine);
            }

            if (blockCommentEnded)
            {
                addParameter(result, currentParameter, currentInputType, parameterDescription, currentDefaultValue, currentUserPreferenceKey, currentComboBoxValues, currentParameterMimeType);
                break;
            }
        }

        return result;
    }

    private static boolean addParameter(LinkedHashMap parameterList, String name, String inputType, I18nText parameterDescription, String defaultValue, String userPreferenceKey, String[] comboBoxValues, String currentParameterMimeType)
    {
        if (!name.equals(""))
        {
            ParameterDescription p = new ParameterDescription(name, getParamType(inputType), parameterDescription, defaultValue, userPreferenceKey, comboBoxValues, currentParameterMimeType);
            if (!parameterList.containsKey(name))
            {
                parameterList.put(name, p);
                return true;
            }
        }
        return false;
    }

    private static int getParamType(String typeName)
    {
        // Lower-cases with a fixed English locale so that matching does not depend on the default
        // locale; any unrecognized or empty type, including a parameter with no @inputType, maps
        // to TYPE_TEXT.
        String lowerCase = typeName.toLowerCase(Locale.ENGLISH);
        if (lowerCase.equals("text"))
        {
            return Parameter.TYPE_TEXT;
        }
        else if (lowerCase.equals("file_picker_single_value"))
        {
            return Parameter.TYPE_FILE_PICKER_SINGLE_VALUE;
        }
        else if (lowerCase.equals("file_picker_multi_values"))
        {
            return Parameter.TYPE_FILE_PICKER_MULTI_VALUES;
        }
        else if (lowerCase.equals("file_picker_multi_values_parallel_execution"))
        {
            return Parameter.TYPE_FILE_PICKER_MULTI_VALUES_PARALLEL_EXECUTION;
        }
        else if (lowerCase.equals("dropdown"))
        {
            return Parameter.TYPE_DROP_DOWN;
        }
        else if (lowerCase.equals("password"))
        {
            return Parameter.TYPE_PASSWORD_TEXT;
        }
        return Parameter.TYPE_TEXT;
    }
}
