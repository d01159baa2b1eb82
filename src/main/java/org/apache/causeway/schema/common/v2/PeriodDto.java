/*
 * Holds a start time and an optional completion time as XML dateTime elements, written with
 * started before completed.
 */
package org.apache.causeway.schema.common.v2;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * When something started and, once it has, when it completed.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "periodDto", propOrder = { "startedAt", "completedAt" })
public class PeriodDto implements Serializable {

    private static final long serialVersionUID = 1L;

    // Required in the binding, so a period written without a start does not match the type this
    // class describes.
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar startedAt;
    // Optional: while the period is still running it stays null and JAXB leaves the element out.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar completedAt;

    public XMLGregorianCalendar getStartedAt() {
        return startedAt;
    }

    public void setStartedAt(XMLGregorianCalendar value) {
        this.startedAt = value;
    }

    public XMLGregorianCalendar getCompletedAt() {
        return completedAt;
    }

    public void setCompletedAt(XMLGregorianCalendar value) {
        this.completedAt = value;
    }

}
