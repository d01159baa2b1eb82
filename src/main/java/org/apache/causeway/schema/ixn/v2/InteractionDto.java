package org.apache.causeway.schema.ixn.v2;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * An interaction captures information about an external request for information
 * or to action.
 * 
 *
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", 
	propOrder = {
	"majorVersion",
	"minorVersion",
	"interactionId",
	"execution"
})
@XmlRootElement(name = "interactionDto")
public class InteractionDto implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String majorVersion;
    protected String minorVersion;
    @XmlElement(required = true)
    protected String interactionId;
    @XmlElement(required = true)
    protected MemberExecutionDto execution;

    /**
     * Gets the value of the majorVersion property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMajorVersion() {
        return majorVersion;
    }

    /**
     * Sets the value of the majorVersion property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMajorVersion(String value) {
        this.majorVersion = value;
    }

    /**
     * Gets the value of the minorVersion property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMinorVersion() {
        return minorVersion;
    }

    /**
     * Sets the value of the minorVersion property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMinorVersion(String value) {
        this.minorVersion = value;
    }

    /**
     * Gets the value of the interactionId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getInteractionId() {
        return interactionId;
    }

    /**
     * Sets the value of the interactionId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setInteractionId(String value) {
        this.interactionId = value;
    }

    /**
     * Gets the value of the execution property.
     * 
     * @return possible object is {@link MemberExecutionDto }
     * 
     */
    public MemberExecutionDto getExecution() {
        return execution;
    }

    /**
     * Sets the value of the execution property.
     * 
     * @param value
     *            allowed object is {@link MemberExecutionDto }
     * 
     */
    public void setExecution(MemberExecutionDto value) {
        this.execution = value;
    }

}
