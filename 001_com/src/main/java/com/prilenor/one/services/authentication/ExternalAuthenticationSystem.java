package com.prilenor.one.services.authentication;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

/**
 * This is an authentication system that relies on an external driver for subject and group
 * information.
 *
 */
public interface ExternalAuthenticationSystem extends NativeAuthenticationSystem {

    /** This constant defines the default synchronization interval. */
    static final int DEFAULT_SYNCHRONIZATION_INTERVAL_IN_MINUTES = 24 * 60;

    /** This constant specifies the default maximum expected synchronization time. */
    static final int DEFAULT_MAXIMUM_EXPECTED_TIME_TO_SYNCHRONIZE_IN_MINUTES = 30;

    /** This constant specifies the default synchronization retry interval. */
    static final int DEFAULT_SYNCHRONIZATION_RETRY_INTERVAL_IN_MINUTES = 20;

    /**
     * Method to return the property manager for this object.
     *
     * @return An instance of ExternalDriverPropertyManager.
     * @throws BaseException
     */
    ExternalDriverPropertyManager getPropertyManager() throws BaseException;

    /**
     * Method to determine whether all newly synchronized external users appear as subjects.
     *
     * @return True if all newly synchronized external users appear as subjects.
     */
    boolean areExternalUsersAutomaticallySubjects();

    /**
     * Sets whether all newly synchronized external users appear as subjects.
     *
     * @param external setting to true enables external users to function as subjects.
     */
    void setAreExternalUsersAutomaticallySubjects(boolean external);

    /**
     * Method to determine whether the external authentication system brings in groups or simply
     * subjects.
     *
     * @return True if groups are brought in.
     */
    boolean isUsingExternalGroups();

    /**
     * Method to return the name of the external driver class.
     *
     * @return The driver class name.
     * @throws BaseException
     */
    String getExternalDriverClassName() throws BaseException;

    /**
     * Method to retrieve the names of the external driver files.
     *
     * @return An array of driver file names.
     * @throws BaseException
     */
    String[] getExternalDriverFileNames() throws BaseException;

    /**
     * Sets the names of the external driver files.
     *
     * @param classPaths An array of driver file names.
     * @throws BaseException
     */
    void setExternalDriverFileNames(String[] classPaths) throws BaseException;

    /**
     * Method to return the synchronization interval in minutes.
     *
     * @return The number of minutes between synchronization attempts.
     */
    int getSynchronizationIntervalInMinutes() throws BaseException;

    /**
     * Method to set the synchronization interval. This is the number of minutes between
     * synchronization attempts.
     *
     * @param minutes The new synchronization interval time in minutes.
     */
    void setSynchronizationInterval(int minutes) throws BaseException;

    /**
     * Method to return the maximum expected number of minutes that it takes to complete a
     * synchronization attempt.
     *
     * @return The maximum expected number of minutes to complete a synchronization attempt.
     */
    int getMaximumExpectedTimeToSynchronizeInMinutes() throws BaseException;

    /**
     * Method to set the maximum expected number of minutes that it takes to complete a
     * synchronization attempt.
     *
     * @param minutes The new maximum expected number of minutes for a synchronization attempt.
     * @throws BaseException
     */
    void setMaximumExpectedTimeToSynchronize(int minutes) throws BaseException;

    /**
     * Method to return the retry interval between failed synchronization attempts.
     *
     * @return The number of minutes to wait between failed synchronization attempts.
     */
    int getSynchronizationRetryIntervalInMinutes() throws BaseException;

    /**
     * Sets the retry interval between failed synchronization attempts.
     *
     * @param minutes The number of minutes to wait between failed synchronization attempts.
     * @throws BaseException
     */
    void setSynchronizationRetryInterval(int minutes) throws BaseException;

    /**
     * Method to return the identifier of the owner of synchronized subjects and groups.
     *
     * @return The identifier of the owner used by synchronized subjects and groups.
     * @throws BaseException
     */
    Uuid getOwnerForExternalSubjectsAndGroups() throws BaseException;

    /**
     * Sets the owner of synchronized subjects and groups.
     *
     * @param guid The identifier for the new owner that will be used by synchronized subjects and
     *        groups.
     * @throws BaseException
     */
    void setOwnerForExternalSubjectsAndGroups(Uuid guid) throws BaseException;
}// interface ExternalAuthenticationSystem
