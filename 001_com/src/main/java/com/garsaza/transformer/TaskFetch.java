/*
 * Fetches the task list from a scheduler connection once, at construction, and lets the user pick
 * one from a text menu whose first entry is "None". getObject rebuilds the menu on each call and
 * maps the chosen entry back to a task.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.scheduling.ListTasksCommand;
import com.garsaza.transformer.scheduling.Task;

import java.util.Vector;

/**
 * Allows user selection of task
 */
class TaskFetch extends Fetch implements NoShip {

  private ResultVector m_tasks;
  private InputOutput m_io;
  private Vector m_menu;
  private String m_menu_heading;

  TaskFetch(SchedulerConnection sc, InputOutput io, Vector decode,
          ControlledContainer parent)
          throws TransformerException {

    ListTasksCommand cmd = null;

    // A parent-scoped list is requested unless both decode and parent are null; decode is not used
    // otherwise.
    if (decode == null && parent == null) {
      cmd = new ListTasksCommand();
    }
    else {
      cmd = new ListTasksCommand(parent);
    }
    m_io = io;
    m_tasks = (ResultVector) sc.submit(cmd);
  }

  void buildMenu() {
    Object o = null;

    m_menu = new Vector();
    m_menu_heading = "Tasks";
    m_menu.addElement("None");
    for (int i = 0, size = m_tasks.size(); i < size; i++) {
      o = (Task)m_tasks.elementAt(i);
      m_menu.addElement( ((Task) o).getName());
    }
  }

  ResultVector getAll() {
    return m_tasks;
  }

  Object getObject() {
    Object o = null;
    int ans = -1;

    buildMenu();
    ans = m_io.getMenuChoice(m_menu_heading, m_menu);
    // Menu slot 0 is "None", so a choice of 3 returns the task at index 2, and 0 or a negative
    // answer returns null.
    if (ans > 0) {
      o = (Task) m_tasks.elementAt(ans - 1);
    }
    return o;
  }
}
