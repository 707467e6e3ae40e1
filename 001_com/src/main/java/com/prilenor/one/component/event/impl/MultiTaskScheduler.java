/*
 * Contract for a Runnable that manages a list of tasks, each with its own interval, run one at a
 * time or all together.
 */
package com.prilenor.one.component.event.impl;

public interface MultiTaskScheduler extends Runnable {

    public Task[]getTaskList();


    public void setTaskList(Task[] taskList);


    public void addTask(Task task);


    public void removeTask(Task task);


    public void setInterval(Task task, int interval);


    public int getInterval(Task task);


    public void runTask(Task task);


    public void runAllTasks();

}
