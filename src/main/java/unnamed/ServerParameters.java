package unnamed;

import com.google.ads.mediation.MediationServerParameters;

/**
 * Mediation values keyed by class_name, label and parameter; parameter starts out null.
 */
public final class ServerParameters extends MediationServerParameters {

    @MediationServerParameters.a(a = "class_name", b = true)
    public String className;

    @MediationServerParameters.a(a = "label", b = true)
    public String label;

    @MediationServerParameters.a(a = "parameter", b = false)
    public String parameter = null;
}
