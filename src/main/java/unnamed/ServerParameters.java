/*
 * Mediation server parameters that the ad SDK fills from fields annotated with parameter names;
 * class_name and label are marked required.
 */
package unnamed;

import com.google.ads.mediation.MediationServerParameters;

public final class ServerParameters extends MediationServerParameters {

    @MediationServerParameters.Parameter(name = "class_name", required = true)
    public String className;

    @MediationServerParameters.Parameter(name = "label", required = true)
    public String label;

    /**
     * Marked optional and initialised to null, so the field stays null unless a value is mapped
     * onto it.
     */
    @MediationServerParameters.Parameter(name = "parameter", required = false)
    public String parameter = null;
}
