package com.garsaza.transformer.storage;

import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.scheduling.ScheduledTask;

import java.sql.SQLException;
import java.util.Date;

/**
 * Queue rows are ordered by position within each priority. Moves and removals address a row by the
 * Identifier that addToQueue returns.
 */
public interface ScheduleQueueDataManager
{

	// Add task to job queue
	public Identifier addToQueue(ScheduledTask task, Date fireTime)
			throws TransformerException;

	// Change state on job queue
	public void changeState(String taskUUID, Identifier id, int state)
			throws TransformerException;

	// Move within priority in job queue
	public void moveInDatabase(Identifier id, String taskUUID, int priority,
			boolean toTop) throws TransformerException;

	// Remove task from job queue
	public void removeFromDatabase(Identifier id, String taskUUID)
			throws TransformerException;

	// Get position in queue for priority
	public int getMaxMinPosition(int priority, boolean max)
			throws SQLException, TransformerException;

	// Add task to job queue with the given flag stored alongside
	public Identifier addToQueue(ScheduledTask task, Date fireTime,
			boolean toBeFired) throws TransformerException;

	/**
	 * ScheduleQueueDataStorage also answers false when the lookup itself fails, so false does not
	 * prove that no row exists.
	 */
	public boolean isScheduleExists(String schedUuid);

}
