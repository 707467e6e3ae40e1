/*
 * Read-only set of a title, a prompt and nine boolean switches, all fixed by the single
 * constructor because no setters exist. The constructor overwrites every field initializer, so
 * each field ends up with its argument's value.
 */
package com.prilenor.one.services.bqservice.info;

public class QueryVariableLimitPreferences {
	private String m_Title = null;

	private String m_Prompt = null;

	private boolean m_CustomValues = false;

	private boolean m_ShowValues = false;

	private boolean m_CustomSQL = false;

	private boolean m_IgnoreButton = false;

	private boolean m_AdvancedButton = false;

	private boolean m_NameEditor = false;

	private boolean m_NullsCheckbox = false;

	private boolean m_Operator = false;

	private boolean m_TypeInBox = false;

	/**
	 * title and prompt are copied with new String and must be non-null, or NullPointerException is
	 * thrown. The nine booleans are stored in argument order, so swapping two adjacent arguments
	 * silently swaps their settings.
	 */
	public QueryVariableLimitPreferences(String title, String prompt, boolean customValues, boolean showValues,
			boolean customSQL, boolean ignoreButton, boolean advancedButton, boolean nameEditor, boolean nullsCheckbox,
			boolean operator, boolean typeInBox) {
		m_Title = new String(title);
		m_Prompt = new String(prompt);
		m_CustomValues = customValues;
		m_ShowValues = showValues;
		m_CustomSQL = customSQL;
		m_IgnoreButton = ignoreButton;
		m_AdvancedButton = advancedButton;
		m_NameEditor = nameEditor;
		m_NullsCheckbox = nullsCheckbox;
		m_Operator = operator;
		m_TypeInBox = typeInBox;
	}

	public String getTitle() {
		return m_Title;
	}

	public String getPrompt() {
		return m_Prompt;
	}

	/**
	 * Returns a boolean switch, not a list of values, unlike getCustomValues on
	 * QueryVariableLimit.
	 */
	public boolean getCustomValues() {
		return m_CustomValues;
	}

	public boolean getShowValues() {
		return m_ShowValues;
	}

	public boolean getCustomSQL() {
		return m_CustomSQL;
	}

	public boolean getIgnoreButton() {
		return m_IgnoreButton;
	}

	public boolean getAdvancedButton() {
		return m_AdvancedButton;
	}

	public boolean getNameEditor() {
		return m_NameEditor;
	}

	public boolean getNullsCheckbox() {
		return m_NullsCheckbox;
	}

	public boolean getOperator() {
		return m_Operator;
	}

	public boolean getTypeInBox() {
		return m_TypeInBox;
	}

}
