package com.cyviren.http;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * This is a TrustManager that is composed of an array of other TrustManagers.
 * It allows building a TrustManager from multiple KeyStores.
 */
class CompositeTrustManager implements X509TrustManager {
    protected ArrayList<X509TrustManager> trustManagers = new ArrayList<X509TrustManager>();

    /**
     * The system default factory comes first, followed by one factory per keystore. A null
     * keystore initializes its factory with the default trust store. Any setup failure becomes a
     * RuntimeException.
     */
    protected CompositeTrustManager(KeyStore... keystores) {
        final List<TrustManagerFactory> factories = new ArrayList<TrustManagerFactory>();

        try {
            // Gets the default TrustManagerFactory
            // Accepts normal SSL certificates which are trusted by
            // the devices Trust store

            final TrustManagerFactory original = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            original.init((KeyStore) null);
            factories.add(original);

            for (KeyStore keyStore : keystores) {
                final TrustManagerFactory customFactory = TrustManagerFactory
                        .getInstance(TrustManagerFactory.getDefaultAlgorithm());
                customFactory.init(keyStore);
                factories.add(customFactory);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        /*
         * Iterate over the trustManagers from the original trustManagerFactory
         * and copy all X509TrustManagers in a trustManagers list.
         */
        for (TrustManagerFactory tmf : factories)
            for (TrustManager tm : tmf.getTrustManagers())
                if (tm instanceof X509TrustManager)
                    this.trustManagers.add((X509TrustManager) tm);

        // A non-empty list makes get(0) below valid.
        if (this.trustManagers.size() == 0)
            throw new RuntimeException("Couldn't find any X509TrustManagers");
    }

    /*
     * Delegate to the first trustManager.
     */
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Only the first manager, the system default, checks clients.
        this.trustManagers.get(0).checkClientTrusted(chain, authType);
    }

    /**
     * Returns {O, CN}; an attribute that is absent stays null, and a later one overwrites an
     * earlier one. Tokens are not trimmed, so an attribute matches only if it is first or directly
     * follows a comma.
     */
    private String[] parseDn(String input){

        String[] attributes = input.split(",");
        
        String[] attrs = new String[2];
        
        for(int i=0;i< attributes.length;i++){
            String attr = attributes[i];
            if(attr.startsWith("O=")){
                attrs[0] = attr.replace("O=", "");
            }
            
            if(attr.startsWith("CN=")){
                attrs[1] = attr.replace("CN=", "");
            }
        }
        
        return attrs;
    }
    
    /*
     * Accepts the chain only if one of the trustManagers accepts it and every
     * certificate is currently valid and its issuer and subject both carry the
     * expected organization and common name.
     */
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        CertificateException lastError = null;
        boolean accepted = false;
        for (X509TrustManager tm : this.trustManagers) {
            try {
                tm.checkServerTrusted(chain, authType);
                accepted = true;
                break;
            } catch (CertificateException e) {
                lastError = e;
            }
        }
        if (!accepted) {
            throw lastError != null ? lastError : new CertificateException();
        }

        // Applied to every certificate in the chain, root included. Each must be in its validity
        // period, and its issuer and subject must carry the same O and CN.
        for(X509Certificate cert: chain){
            cert.checkValidity();
            String[] issuers = parseDn(cert.getIssuerDN().getName());
            String[] subjects = parseDn(cert.getSubjectDN().getName());

            if ("Example Org".equals(subjects[0]) && subjects[0].equals(issuers[0]) && "login.example".equals(subjects[1])
                    && subjects[1].equals(issuers[1])) {
                
            } else {
                throw new CertificateException();
            }
        }
    }

    /*
     * Merges the acceptedIssuers from all the X509TrustManagers.
     */
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        ArrayList<X509Certificate> allIssuers = new ArrayList<X509Certificate>();
        // Duplicates across managers are kept.
        for (X509TrustManager tm : this.trustManagers)
            allIssuers.addAll(Arrays.asList(tm.getAcceptedIssuers()));
        return allIssuers.toArray(new X509Certificate[allIssuers.size()]);
    }
}
