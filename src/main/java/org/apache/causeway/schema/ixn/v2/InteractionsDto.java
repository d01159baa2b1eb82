package org.apache.causeway.schema.ixn.v2;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Root complex type to hold multiple interactions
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
	"interactionDto"
})
@XmlRootElement(name = "interactionsDto")
public class InteractionsDto implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(defaultValue = "1")
    protected String majorVersion;
    @XmlElement(defaultValue = "0")
    protected String minorVersion;
    protected List<InteractionDto> interactionDto;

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
     * Gets the value of the interactionDto property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the interactionDto property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getInteractionDto().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link InteractionDto }
     * 
     * 
     */
    public List<InteractionDto> getInteractionDto() {
        if (interactionDto == null) {
            interactionDto = new ArrayList<InteractionDto>();
        }
        return this.interactionDto;
    }

}
