// Stand-in for the outside diagnostic-logging library (oracle.core.ojdl), which no registry serves:
// a plain version over java.util.logging; members written from their callers.
package oracle.core.ojdl;

import java.util.Date;

public class LogMessage {

    public static class InstanceId {
        private final String uniqueId;
        private final String rid;

        public InstanceId(String uniqueId, String rid) {
            this.uniqueId = uniqueId;
            this.rid = rid;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public String getRID() {
            return rid;
        }

        public String toString() {
            return rid == null ? uniqueId : uniqueId + "," + rid;
        }
    }

    private Date timestamp = new Date();
    private String messageType;
    private String organizationId;
    private String componentId;
    private String instanceId;
    private String hostingClientId;
    private String hostId;
    private String hostNwAddr;
    private String messageId;
    private String moduleId;
    private String processId;
    private String threadId;
    private String userId;
    private String messageText;
    private String supplDetail;
    private java.util.Map supplAttrs;
    private InstanceId execContextId;

    public Date getTimestamp() { return timestamp; }
    public void setTimestamp(Date timestamp) { this.timestamp = timestamp; }
    public String getMessageType() { return messageType; }
    public void setMessageType(String messageType) { this.messageType = messageType; }
    public String getOrganizationId() { return organizationId; }
    public void setOrganizationId(String organizationId) { this.organizationId = organizationId; }
    public String getComponentId() { return componentId; }
    public void setComponentId(String componentId) { this.componentId = componentId; }
    public String getInstanceId() { return instanceId; }
    public void setInstanceId(String instanceId) { this.instanceId = instanceId; }
    public String getHostingClientId() { return hostingClientId; }
    public void setHostingClientId(String hostingClientId) { this.hostingClientId = hostingClientId; }
    public String getHostId() { return hostId; }
    public void setHostId(String hostId) { this.hostId = hostId; }
    public String getHostNwAddr() { return hostNwAddr; }
    public void setHostNwAddr(String hostNwAddr) { this.hostNwAddr = hostNwAddr; }
    public String getMessageId() { return messageId; }
    public void setMessageId(String messageId) { this.messageId = messageId; }
    public String getModuleId() { return moduleId; }
    public void setModuleId(String moduleId) { this.moduleId = moduleId; }
    public String getProcessId() { return processId; }
    public void setProcessId(String processId) { this.processId = processId; }
    public String getThreadId() { return threadId; }
    public void setThreadId(String threadId) { this.threadId = threadId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getMessageText() { return messageText; }
    public void setMessageText(String messageText) { this.messageText = messageText; }
    public String getSupplDetail() { return supplDetail; }
    public void setSupplAttrs(java.util.Map supplAttrs) { this.supplAttrs = supplAttrs; }
    public void setSupplementalDetail(String supplDetail) { this.supplDetail = supplDetail; }
    public InstanceId getExecContextId() { return execContextId; }
    public void setExecContextId(InstanceId execContextId) { this.execContextId = execContextId; }
}
