package org.apache.causeway.schema.ixn.v2;

import jakarta.inject.Named;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

import org.apache.causeway.schema.common.v2.ValueWithTypeDto;

/**
 * An execution that occurs when a property is edited directly
 *
 * <p>
 * For example, in the Wicket viewer using inline editing.
 *
 *
 * <p>
 * Java class for propertyEditDto complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "propertyEditDto", propOrder = { "newValue" })
@Named("causeway.schema.ixn.v2.PropertyEditDto")
public class PropertyEditDto extends MemberExecutionDto implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(required = true)
    protected ValueWithTypeDto newValue;

    /**
     * The prospective new value being set to the property.
     *
     *
     *
     * @return possible object is {@link ValueWithTypeDto }
     *
     */
    public ValueWithTypeDto getNewValue() {
        return newValue;
    }

    /**
     * Sets the value of the newValue property.
     *
     *
     *
     * @param value
     *            allowed object is {@link ValueWithTypeDto }
     *
     */
    public void setNewValue(ValueWithTypeDto value) {
        this.newValue = value;
    }

}
