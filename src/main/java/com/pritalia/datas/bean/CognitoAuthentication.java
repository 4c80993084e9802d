/*
 * Holds the sign-in answer that Gson fills from JSON: the customer, plus a nested Tokens with the
 * access and refresh tokens. Fields missing from the JSON stay null.
 */
package com.pritalia.datas.bean;

/**
 * The sign-in answer: the customer and the tokens.
 */
public class CognitoAuthentication {

    private User customer;
    private Tokens tokens;

    public User getCustomer() {
        return customer;
    }

    public Tokens getTokens() {
        return tokens;
    }

    /**
     * The Cognito tokens of a sign-in.
     */
    public static class Tokens {

        private String accessToken;
        private String refreshToken;

        public String getAccessToken() {
            return accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }
    }
}
