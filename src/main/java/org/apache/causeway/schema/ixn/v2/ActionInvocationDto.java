package org.apache.causeway.schema.ixn.v2;

import jakarta.inject.Named;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

import org.apache.causeway.schema.cmd.v2.ParamsDto;
import org.apache.causeway.schema.common.v2.ValueWithTypeDto;

/**
 * Information about an action execution.
 * 
 * <p>
 * As well as arguments, information is captured about what the action returned.
 *
 *
 * <p>
 * Java class for actionInvocationDto complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "actionInvocationDto", 
	propOrder = {
	"parameters",
	"returned"
})
@Named("causeway.schema.ixn.v2.ActionInvocationDto")
public class ActionInvocationDto extends MemberExecutionDto implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(required = true)
    protected ParamsDto parameters;
    protected ValueWithTypeDto returned;

    /**
     * The parameters of the action invocation.
     *
     */
    public ParamsDto getParameters() {
        return parameters;
    }

    /**
     * Sets the value of the parameters property.
     *
     */
    public void setParameters(ParamsDto value) {
        this.parameters = value;
    }

    /**
     * Captures information about the return of the action.
     *
     * @return possible object is {@link ValueWithTypeDto }
     * 
     */
    public ValueWithTypeDto getReturned() {
        return returned;
    }

    /**
     * Sets the value of the returned property.
     * 
     * @param value
     *            allowed object is {@link ValueWithTypeDto }
     * 
     */
    public void setReturned(ValueWithTypeDto value) {
        this.returned = value;
    }

}
