package com.ibm.tsm.command.ossm;

import com.ibm.json.java.JSONObject;

import java.util.Optional;
import java.util.Set;

public class OSSMStatus {
    private String spServerName;
    private Long numProxies = 0L;
    private JSONObject allStatus;
    
    public OSSMStatus(JSONObject allStatus) {
        // Dropping "common" leaves only SPP identifiers as keys. This also edits the caller's
        // object, which is kept rather than copied.
        allStatus.remove("common");
        this.allStatus = allStatus;
        parse();
    }
    
    private void parse() {
        // it's possible (especially in a lab environment), that there is
        // more than 1 SPP. this may impact what we display in the overall
        // status card in OSSM 
        for (Object spp : allStatus.keySet()) {
            JSONObject statusBySPP = (JSONObject)allStatus.get(spp);
            
            // warning: technically can be more than one sp servername;
            // however, that is being ignored (at least for now)

            // we pretty much only want one api key;
            // but, what if we want to associate server V to spp S?


            spServerName = Optional.ofNullable(statusBySPP.get("sp_servername")).orElse("").toString();
            // Proxy counts add up across all SPPs: counts of 3 and 2 give 5, and a missing count
            // adds 0. A value that is not a Long fails the cast.
            numProxies += (Long)Optional.ofNullable(statusBySPP.get("num_proxies")).orElse(0L);
        }
    }

    public Set<String> getSppIdentifiers() { return allStatus.keySet(); }

    public String getSpServerName() { return spServerName; }

    public Long getNumProxies() { return numProxies; }
    
    /**
     * Get the api key by the spp identifier
     * 
     * @param sppIdentifier
     * 
     * @return the api key, or an empty string if none is set
     */
    public String getApiKey(String sppIdentifier) {
    	// sppIdentifier should be one of getSppIdentifiers(); any other key finds no status
    	// object.
    	JSONObject statusBySPP = (JSONObject) allStatus.get(sppIdentifier);
    	return Optional.ofNullable(statusBySPP.get("spp_api_key")).orElse("").toString();
    }
}
