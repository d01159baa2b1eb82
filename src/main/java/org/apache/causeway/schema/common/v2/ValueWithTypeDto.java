/*
 * Holds one value as text together with the name of its type, written as an element whose type
 * attribute names the type and whose text content is the value.
 */
package org.apache.causeway.schema.common.v2;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.XmlValue;

import java.io.Serializable;

/**
 * A value as text, with the name of its type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "valueWithTypeDto")
public class ValueWithTypeDto implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlAttribute(name = "type", required = true)
    protected String type;
    @XmlValue
    protected String value;

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
