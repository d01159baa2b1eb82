package org.apache.causeway.schema.ixn.v2;

import jakarta.inject.Named;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * The data captured about an exception.
 *
 *
 * <p>
 * Java class for exceptionDto complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "exceptionDto", propOrder = {
    "message",
    "stackTrace",
    "causedBy"
})
@Named("causeway.schema.ixn.v2.ExceptionDto")
public class ExceptionDto implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(required = true)
    protected String message;
    @XmlElement(required = true)
    protected String stackTrace;
    protected ExceptionDto causedBy;

    /**
     * Gets the value of the message property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setMessage(String value) {
        this.message = value;
    }

    /**
     * Gets the value of the stackTrace property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getStackTrace() {
        return stackTrace;
    }

    /**
     * Sets the value of the stackTrace property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setStackTrace(String value) {
        this.stackTrace = value;
    }

    /**
     * Gets the value of the causedBy property.
     *
     * @return possible object is {@link ExceptionDto }
     *
     */
    public ExceptionDto getCausedBy() {
        return causedBy;
    }

    /**
     * Sets the value of the causedBy property.
     *
     * @param value
     *            allowed object is {@link ExceptionDto }
     *
     */
    public void setCausedBy(ExceptionDto value) {
        this.causedBy = value;
    }

}
