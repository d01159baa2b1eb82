package org.apache.causeway.schema.ixn.v2;

import jakarta.inject.Named;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.causeway.schema.common.v2.OidDto;

/**
 * General data about the execution of something.
 *
 *
 * <p>
 * Java class for memberExecutionDto complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "memberExecutionDto", 
	propOrder = {
	"sequence",
	"target",
	"logicalMemberIdentifier",
	"username",
	"metrics",
	"threw",
	"childExecutions"
})
@XmlSeeAlso({
    ActionInvocationDto.class,
    PropertyEditDto.class
})
@Named("causeway.schema.ixn.v2.MemberExecutionDto")
public abstract class MemberExecutionDto implements Serializable {

    private static final long serialVersionUID = 1L;

    protected int sequence;
    @XmlElement(required = true)
    protected OidDto target;
    @XmlElement(required = true)
    protected String logicalMemberIdentifier;
    @XmlElement(required = true)
    protected String username;
    @XmlElement(required = true)
    protected MetricsDto metrics;
    protected ExceptionDto threw;
    protected ChildExecutions childExecutions;
    @XmlAttribute(name = "interactionType")
    protected org.apache.causeway.schema.common.v2.InteractionType interactionType;

    /**
     * The sequence number of this execution within the interaction.
     * 
     *
     */
    public int getSequence() {
        return sequence;
    }

    /**
     * Sets the value of the sequence property.
     *
     */
    public void setSequence(int value) {
        this.sequence = value;
    }

    /**
     * The target object on which this execution occurs.
     *
     * <P>
     * This object may (or may not) have been possibly updated as a result of
     * the execution.
     *
     * @return possible object is {@link OidDto }
     *
     */
    public OidDto getTarget() {
        return target;
    }

    /**
     * Sets the value of the target property.
     *
     * @param value
     *            allowed object is {@link OidDto }
     *
     */
    public void setTarget(OidDto value) {
        this.target = value;
    }

    /**
     * The logical member id of the member that was invoked.
     *
     * <p>
     * This is intended to be machine-readable.
     *
     * 
     */
    public String getLogicalMemberIdentifier() {
        return logicalMemberIdentifier;
    }

    /**
     * Sets the value of the logicalMemberIdentifier property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setLogicalMemberIdentifier(String value) {
        this.logicalMemberIdentifier = value;
    }

    /**
     * The name of the authenticated user who initiated this execution.
     *
     * 
     */
    public String getUsername() {
        return username;
    }

    /**
     * Sets the value of the username property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setUsername(String value) {
        this.username = value;
    }

    /**
     * Metrics captured for this execution.
     *
     * 
     */
    public MetricsDto getMetrics() {
        return metrics;
    }

    /**
     * Sets the value of the metrics property.
     *
     * @param value
     *            allowed object is {@link MetricsDto }
     *
     */
    public void setMetrics(MetricsDto value) {
        this.metrics = value;
    }

    /**
     * The exception thrown (if any) when this execution was attempted.
     *
     * <p>
     * This can include internal wraps.
     *
     *
     * @return possible object is {@link ExceptionDto }
     *
     */
    public ExceptionDto getThrew() {
        return threw;
    }

    /**
     * Sets the value of the threw property.
     *
     * @param value
     *            allowed object is {@link ExceptionDto }
     *
     */
    public void setThrew(ExceptionDto value) {
        this.threw = value;
    }

    /**
     * Any child executions that executed as a result of this execution.
     *
     * 
     */
    public ChildExecutions getChildExecutions() {
        return childExecutions;
    }

    /**
     * Sets the value of the childExecutions property.
     *
     * @param value
     *            allowed object is {@link ChildExecutions }
     *
     */
    public void setChildExecutions(ChildExecutions value) {
        this.childExecutions = value;
    }

    /**
     * Gets the value of the interactionType property.
     *
     */
    public org.apache.causeway.schema.common.v2.InteractionType getInteractionType() {
        return interactionType;
    }

    /**
     * Sets the value of the interactionType property.
     * 
     * @param value
     *            allowed object is
     *            {@link org.apache.causeway.schema.common.v2.InteractionType }
     *            
     */
    public void setInteractionType(
            org.apache.causeway.schema.common.v2.InteractionType value) {
        this.interactionType = value;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "execution" })
    public static class ChildExecutions implements Serializable {

        private static final long serialVersionUID = 1L;

        protected List<MemberExecutionDto> execution;

        /**
         * Gets the value of the execution property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the execution property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         *
         * <pre>
         * getExecution().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link ActionInvocationDto } {@link PropertyEditDto }
         *
         *
         */
        public List<MemberExecutionDto> getExecution() {
            if (execution == null) {
                execution = new ArrayList<MemberExecutionDto>();
            }
            return this.execution;
        }

    }

}
