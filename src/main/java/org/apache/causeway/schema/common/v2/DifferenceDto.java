/*
 * Holds two counts, before and after, written as attributes of a single XML element.
 */
package org.apache.causeway.schema.common.v2;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * A count before and after something happened.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "differenceDto")
public class DifferenceDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive ints, so an unset count reads as 0 and is still written; the type cannot tell an
     * absent count from zero.
     */
    @XmlAttribute(name = "before")
    protected int before;
    @XmlAttribute(name = "after")
    protected int after;

    public int getBefore() {
        return before;
    }

    public void setBefore(int value) {
        this.before = value;
    }

    public int getAfter() {
        return after;
    }

    public void setAfter(int value) {
        this.after = value;
    }

}
