package org.apache.causeway.schema.ixn.v2;

import jakarta.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface /
 * Java element interface in the
 * org.apache.causeway.schema.ixn.v2 package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    /**
     * Create a new InteractionsDto instance
     *
     * @return InteractionsDto
     */
    public InteractionsDto createInteractionsDto() {
        return new InteractionsDto();
    }

    /**
     * Create a new InteractionDto instance
     *
     * @return InteractionDto
     */
    public InteractionDto createInteractionDto() {
        return new InteractionDto();
    }

    /**
     * Create a new ActionInvocationDto instance
     *
     * @return ActionInvocationDto
     */
    public ActionInvocationDto createActionInvocationDto() {
        return new ActionInvocationDto();
    }

    /**
     * Create a new PropertyEditDto instance
     *
     * @return PropertyEditDto
     */
    public PropertyEditDto createPropertyEditDto() {
        return new PropertyEditDto();
    }

    /**
     * Create a new MetricsDto instance
     *
     * @return MetricsDto
     */
    public MetricsDto createMetricsDto() {
        return new MetricsDto();
    }

    /**
     * Create a new ObjectCountsDto instance
     *
     * @return ObjectCountsDto
     */
    public ObjectCountsDto createObjectCountsDto() {
        return new ObjectCountsDto();
    }

    /**
     * Create a new ExceptionDto instance
     *
     * @return ExceptionDto
     */
    public ExceptionDto createExceptionDto() {
        return new ExceptionDto();
    }

    /**
     * Create a new ChildExecutions instance
     * 
     * @return ChildExecutions
     */
    public MemberExecutionDto.ChildExecutions createMemberExecutionDtoChildExecutions() {
        return new MemberExecutionDto.ChildExecutions();
    }

}
