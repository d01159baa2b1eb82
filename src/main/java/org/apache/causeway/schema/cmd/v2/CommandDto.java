/*
 * Holds one command as JAXB-bound data: interaction id, username, dateTime timestamp, target
 * object identities and logical member identifier, written in that element order under the root
 * element commandDto. Fields are bound directly, so JAXB reads and fills them without using the
 * accessors. Targets has no setter and is changed through the list its getter returns.
 */
package org.apache.causeway.schema.cmd.v2;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.causeway.schema.common.v2.OidDto;

/**
 * The intention of a user to invoke a member on one or more targets.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "interactionId",
    "username",
    "timestamp",
    "targets",
    "logicalMemberIdentifier"
})
@XmlRootElement(name = "commandDto")
public class CommandDto implements Serializable {

    private static final long serialVersionUID = 1L;

    // Marked required in the XML binding; the setters themselves accept null.
    @XmlElement(required = true)
    protected String interactionId;
    @XmlElement(required = true)
    protected String username;
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar timestamp;
    // Has no @XmlElement and is not required, so it is bound under its field name, with one
    // element per OidDto, and may be absent.
    protected List<OidDto> targets;
    @XmlElement(required = true)
    protected String logicalMemberIdentifier;

    public String getInteractionId() {
        return interactionId;
    }

    public void setInteractionId(String value) {
        this.interactionId = value;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String value) {
        this.username = value;
    }

    public XMLGregorianCalendar getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(XMLGregorianCalendar value) {
        this.timestamp = value;
    }

    /**
     * The live list of targets.
     */
    public List<OidDto> getTargets() {
        // Creates the list on first call, so callers can add to it even when nothing was
        // unmarshalled into it.
        if (targets == null) {
            targets = new ArrayList<OidDto>();
        }
        return this.targets;
    }

    public String getLogicalMemberIdentifier() {
        return logicalMemberIdentifier;
    }

    public void setLogicalMemberIdentifier(String value) {
        this.logicalMemberIdentifier = value;
    }

}
