/*
 * Holds an ordered list of typed parameter values as JAXB-bound data, written as repeated
 * parameter elements. With no setter, the list is filled by JAXB through the field or by adding to
 * the getter's result.
 */
package org.apache.causeway.schema.cmd.v2;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.causeway.schema.common.v2.ValueWithTypeDto;

/**
 * The values of an action's parameters, in order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "paramsDto", propOrder = { "parameter" })
public class ParamsDto implements Serializable {

    private static final long serialVersionUID = 1L;

    protected List<ValueWithTypeDto> parameter;

    /**
     * The live list of parameter values.
     */
    public List<ValueWithTypeDto> getParameter() {
        // Never returns null: an empty list is made on the first call.
        if (parameter == null) {
            parameter = new ArrayList<ValueWithTypeDto>();
        }
        return this.parameter;
    }

}
