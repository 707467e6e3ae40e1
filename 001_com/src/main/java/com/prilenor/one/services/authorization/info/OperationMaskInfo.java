/*
 * Holds, for one operation identified by methodId, the user and group identifiers that hold that
 * permission. Both lists start empty and are filled from arrays through SimpleUtility.setList in
 * the constructor. The add methods skip identifiers already present, and the Subject and
 * SubjectGroup overloads only take the identifier and defer to the Uuid forms. A static finder
 * picks an entry out of a list by methodId, and toString renders an entry as a framed text block.
 */
package com.prilenor.one.services.authorization.info;

import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.utils.SimpleUtility;

import java.util.ArrayList;

public class OperationMaskInfo
{
    Uuid     methodId;       /* unique id of the operation  */
    ArrayList     userList;       /* list of users who have this permission */
    ArrayList     groupList;      /* list of groups who have this permission */

    public OperationMaskInfo(Uuid methodId, Uuid[] userList, Uuid[]  groupList)
    {
        this.methodId = methodId;
        // The lists must exist before setUserList and setGroupList run, since both write into
        // this.userList and this.groupList rather than replacing them.
        this.userList = new ArrayList();
        this.groupList = new ArrayList();
        this.setUserList(userList);
        this.setGroupList(groupList);
    }

    public Uuid getMethodId()
    {
        return(methodId);
    }

    public void addSubject(Uuid userId)
    {
      // contains compares with equals, so adding an identifier that is already present leaves the
      // list unchanged and insertion order is kept.
      if (userList.contains(userId) == false)
      {
        userList.add(userId);
      }
    }
    public void addSubject(Subject user)
      throws UnauthorizedException
    {
      addSubject(user.getIdentifier());
    }
    public void addGroup(Uuid groupId)
    {
        if (groupList.contains(groupId) == false)
        {
            groupList.add(groupId);
        }
    }

    public void addGroup(SubjectGroup group)
      throws UnauthorizedException
    {
        addGroup(group.getIdentifier());
    }

    public void removeSubject(Uuid userId)
    {
        // indexOf followed by remove(int) drops only the first equal entry; an identifier that is
        // not in the list is ignored.
        int idx = userList.indexOf(userId);
        if (idx != -1)
        {
            userList.remove(idx);
        }
    }
    public void removeSubject(Subject subject)
      throws UnauthorizedException
    {
        removeSubject(subject.getIdentifier());
    }

    public void removeGroup(Uuid groupId)
    {
        int idx = groupList.indexOf(groupId);
        if (idx != -1)
        {
            groupList.remove(idx);
        }
    }

    public void removeGroup(SubjectGroup group)
      throws UnauthorizedException
    {
        removeGroup(group.getIdentifier());
    }

    public void setUserList(Uuid[] userList)
    {
        SimpleUtility.setList(this.userList, userList);       
    }

    public void setGroupList(Uuid[] groupList)
    {
        SimpleUtility.setList(this.groupList, groupList);
    }

    /**
     * Returns the live list, so a caller's changes alter this entry directly.
     */
    public ArrayList getUserArrayList()
    {
        return(userList);
    }

    public ArrayList getGroupArrayList()
    {
        return(groupList);
    }

    public Uuid[] getUserList()
    {
        // Copies into a new array sized to the list, so changing the returned array does not touch
        // the internal list.
        Uuid[]    users = new Uuid[userList.size()];
        userList.toArray(users);
        return(users);
    }

    public Uuid[] getGroupList()
    {
        Uuid[]    groups = new Uuid[groupList.size()];
        groupList.toArray(groups);
        return(groups);
    }

    /* utility method that will return the operation permission mask among a list. */
    public static OperationMaskInfo findOperationMaskInfo(Uuid methodId, ArrayList pMaskList)
    {
        OperationMaskInfo    info = null;
        if (methodId == null)
        {
            return(info);
        }
        else
        {
            // pMaskList is read only when methodId is non-null and must then be non-null. The scan
            // returns the first entry whose id equals methodId, or null if none matches; for
            // entries with ids A, B, A it returns the first A.
            int    len = pMaskList.size();
            int    i; 
            for (i = 0; i < len; i++)
            {
                OperationMaskInfo temp = (OperationMaskInfo)pMaskList.get(i);
                if (methodId.equals(temp.getMethodId()) == true)
                {
                    info = temp;
                    break;
                }
            }
        }
        return(info);
    }

    public String toString()
    {
        StringBuffer   buffer = new StringBuffer(1024);
        toString(buffer);
        return(buffer.toString());
    }

    public void toString(StringBuffer   buffer)
    {
        buffer.append("********\n");   /* separate a bit for clear view */
        buffer.append("Operation Id : ");
        buffer.append(methodId);
        buffer.append("\n");
        buffer.append("User List:\n");
        int    i;
        for (i = 0; i < userList.size(); i++)
        {
            // Each entry's toString is called, so entries are expected to be non-null.
            Object    id = userList.get(i);
            buffer.append(id.toString());
            buffer.append("\n");
        }

        buffer.append("Group List:\n");
        for (i = 0; i < groupList.size(); i++)
        {
            Object    id = groupList.get(i);
            buffer.append(id.toString());
            buffer.append("\n");
        }

        buffer.append("********\n");   /* separate a bit for clear view */
    }
}
