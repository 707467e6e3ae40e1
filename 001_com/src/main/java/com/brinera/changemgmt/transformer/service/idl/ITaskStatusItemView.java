/*
 * Plain IDL struct describing one task status entry: action type and id, script identity and
 * version, service instance name, status, duration, completion time and a description.
 * ITaskStatusItemViewHelper encodes its ten fields in exactly this declaration order.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class ITaskStatusItemView implements org.omg.CORBA.portable.IDLEntity {
    /**
     * Encoded as IDL long, 32 bits, as are scriptVersion, status and duration.
     */
    public int actionType;
    /**
     * Encoded as IDL long long, 64 bits, as is timeCompleted.
     */
    public long actionId;
    public String scriptUuid;
    public int scriptVersion;
    public String scriptName;
    public String serviceInstanceName;
    public int status;
    public int duration;
    public long timeCompleted;
    public String description;

    public ITaskStatusItemView() {
    }

    public ITaskStatusItemView(
            int actionType,
            long actionId,
            String scriptUuid,
            int scriptVersion,
            String scriptName,
            String serviceInstanceName,
            int status,
            int duration,
            long timeCompleted,
            String description) {
        this.actionType = actionType;
        this.actionId = actionId;
        this.scriptUuid = scriptUuid;
        this.scriptVersion = scriptVersion;
        this.scriptName = scriptName;
        this.serviceInstanceName = serviceInstanceName;
        this.status = status;
        this.duration = duration;
        this.timeCompleted = timeCompleted;
        this.description = description;
    }
}
