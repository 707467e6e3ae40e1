/*
 * Carries an authenticated subject: all the SubjectInfo data plus a token string, which is carried
 * along in copies and printed with the rest.
 */
package com.prilenor.one.services.authentication.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.utils.PrintUtility;

/**
 * This class is used to transfer authenticated information about the WebOne
 * API user.
 * 
 */
public class AuthenticatedSubjectInfo extends SubjectInfo
{
	private String mCssToken;

	public AuthenticatedSubjectInfo()
	{
		super();
	}

	public AuthenticatedSubjectInfo(FederatedName name)
	{
		super(name);
	}

	/**
	 * Copies a plain SubjectInfo deeply. The token starts null because the source has none.
	 */
	public AuthenticatedSubjectInfo(SubjectInfo src)
	{
		super(src, true);
	}

	public AuthenticatedSubjectInfo(AuthenticatedSubjectInfo src)
	{
		this(src, true);
	}

	public AuthenticatedSubjectInfo(AuthenticatedSubjectInfo src, boolean deepInformationCopy)
	{
		super(src, deepInformationCopy);

		mCssToken = src.mCssToken;
	}

	@Override
	public Object clone()
	{
		return new AuthenticatedSubjectInfo(this);
	}

	public String getCssToken()
	{
		return mCssToken;
	}

	public void setCssToken(String token)
	{
		mCssToken = token;
	}

	@Override
	public void print(StringBuffer sb, int depth)
	{
		super.print(sb, depth);
		// Added after the superclass lines, so the token prints last.
		PrintUtility.addLine(sb, depth, "CSSToken", mCssToken);
	}
}
