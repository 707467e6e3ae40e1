package msgs;

/**
 * The "ErrorMessages" bundle that message lookups name (msgs.ErrorMessages): the texts of
 * com.garsaza.transformer.ErrorMessages.
 */
public class ErrorMessages extends com.garsaza.transformer.ErrorMessages
{
}
