// Stand-in for the platform's SOA client: where a remote method is found and what it answers.
package com.calvatro.soa.client.business;

public interface SoaMethodLocatorMetadata {

    String getServiceName();

    String getMethodName();

    String getServiceVersion();

    Long getTimeout();

    Long getReadTimeout();

    SoaTypeReference getReturnType();
}
