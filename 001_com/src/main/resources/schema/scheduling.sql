-- Event server tables (scheduler, distribution, subscriptions), MariaDB/MySQL dialect.
--
-- The tables that the scheduler's, distribution's and subscriptions' given SQL reads and writes
-- (V8_RECURTIMEEVENT, V8_ABSTIMEEVENT, V8_EXTTRIGEVENT, V8_ETE_TRIGGER, V8_SCHEDULETIME,
-- V8_RECUR_*, V8_RTE_TIMEOFDAY, V8_CUSTOMCALENDAR, V8_CALENDARYEAR, V8_CUSTOM_DATE,
-- V8_CUSTOM_PERIOD, V8_NON_WORKING_DAY, V8_SCHEDULEDTASK, V8_TASK, V8_JOBDEFINITION,
-- V8_JOBDEF_*, V8_JOB*VALUES, V8_ST_DB_CONN, V8_SCHEDULELOG, V8_SCHEDADMINLOG, V8_DIST*,
-- V8_MSGBODYPART, V8_SUBSCRIPTION, V8_SUBSADMINLOG, V8_MATCH_CANDIDATE, V8_MASTER_SLAVE) are
-- created by transformer.sql beside this file, each with the columns that SQL names.
--
-- Reserved words: the columns INTERVAL (V8_SCHEDULETIME, V8_RTE_TIMEOFDAY) and OFFSET
-- (V8_RECUR_FSTORLST) are reserved words in MariaDB (10.11 rejects them bare in a column
-- list). transformer.sql quotes them with backticks; the statements that name them qualify
-- them with their table (V8_SCHEDULETIME.INTERVAL, V8_RTE_TIMEOFDAY.INTERVAL,
-- V8_RECUR_FSTORLST.OFFSET), which MariaDB accepts.
--
-- This file adds the schedule queue (the job queue): schedules waiting for a free job service,
-- by priority and position, with their state (0 normal, 1 on hold) and the time they fired. Its
-- statements are the sched.*SchedQueue* and sched.*Queued* keys of storage/SQLResources.
-- Whichever of the two files runs first, the table ends up with every column.

CREATE TABLE IF NOT EXISTS `V8_SCHEDULEQUEUE` (
  `QUEUE_UUID` VARCHAR(255),
  `POSITION` INT,
  `PRIORITY` INT,
  `SCHED_UUID` VARCHAR(255),
  `STATE` INT,
  `FIRE_DATE` DATETIME(3)
);

ALTER TABLE `V8_SCHEDULEQUEUE`
  ADD COLUMN IF NOT EXISTS `QUEUE_UUID` VARCHAR(255),
  ADD COLUMN IF NOT EXISTS `STATE` INT,
  ADD COLUMN IF NOT EXISTS `FIRE_DATE` DATETIME(3);
