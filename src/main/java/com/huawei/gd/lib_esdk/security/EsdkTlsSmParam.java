/*
 * Carries the file names and passwords needed to start an SM-certificate TLS connection: a gateway
 * CA file, a sign certificate with its key pair and password, and an encrypt certificate with its
 * key pair and password. Callers fill a nested Builder through chained setters, then call build(),
 * which hands the builder to the constructor. The constructor copies the seven SM values once, and
 * after that the instance exposes them through getters. The instance has no setters, so its values
 * can change only by building a new one.
 */
package com.huawei.gd.lib_esdk.security;

/**
 * 国密证书启动参数
 */
public class EsdkTlsSmParam {
    /**
     * 国密网关CA证书文件名
     */
    private String smGmCaPath;
    /**
     * 国密普通/签名用户证书文件名
     */
    private String smSignCertPath;
    /**
     * 国密普通/签名用户证书的签名密钥对
     */
    private String smSignKeyCertPath;
    /**
     * 与signKeyCertPath密钥对配套的保护私钥的密码
     */
    private String smSignKeyPassword;
    /**
     * 国密加密用户证书文件名
     */
    private String smEncryptCertPath;
    /**
     * 国密加密用户证书的加密密钥对
     */
    private String smEncryptKeyCertPath;
    /**
     * 与EncryptKeyFilePassword密钥对配套的保护私钥的密码
     */
    private String smEncryptKeyPassword;

    /**
     * ESDK TLS SM 启动参数
     *
     * @param builder 国密文件参数
     */
    public EsdkTlsSmParam(Builder builder) {
        // Each value is copied out of the builder when the instance is built, so setter calls made
        // on the builder afterwards do not change an instance that already exists.
        smGmCaPath = builder.smGmCaPath;

        smSignCertPath = builder.smSignCertPath;
        smSignKeyCertPath = builder.smSignKeyCertPath;
        // The builder field is named smSignKeyFilePassword while this field is smSignKeyPassword,
        // so renaming or adding a field needs both sides matched by hand.
        smSignKeyPassword = builder.smSignKeyFilePassword;

        // The encrypt triple of certificate, key pair and password mirrors the sign triple above,
        // and its password comes from the builder's smEncryptKeyFilePassword.
        smEncryptCertPath = builder.smEncryptCertPath;
        smEncryptKeyCertPath = builder.smEncryptKeyCertPath;
        smEncryptKeyPassword = builder.smEncryptKeyFilePassword;
    }

    /**
     * 获取国密加密用户证书文件名
     */
    public String getSmEncryptCertPath() {
        return smEncryptCertPath;
    }

    /**
     * 获取国密加密用户证书的加密密钥对
     */
    public String getSmEncryptKeyCertPath() {
        return smEncryptKeyCertPath;
    }

    /**
     * 获取EncryptKeyFilePassword密钥对配套的保护私钥的密码
     */
    public String getSmEncryptKeyPassword() {
        return smEncryptKeyPassword;
    }

    /**
     * 获取国密网关CA证书文件名
     */
    public String getSmGmCaPath() {
        return smGmCaPath;
    }

    /**
     * 获取国密普通/签名用户证书文件名
     */
    public String getSmSignCertPath() {
        return smSignCertPath;
    }

    /**
     * 获取国密普通/签名用户证书的签名密钥对
     */
    public String getSmSignKeyCertPath() {
        return smSignKeyCertPath;
    }

    /**
     * 获取signKeyCertPath密钥对配套的保护私钥的密码
     */
    public String getSmSignKeyPassword() {
        return smSignKeyPassword;
    }

    /**
     * 国密证书启动参数构造器
     */
    public static class Builder {
        /**
         * 根证书文件名
         */
        private String caCertPath;
        /**
         * 客户端证书文件名
         */
        private String clientCertPath;
        /**
         * 客户端私钥文件名
         */
        private String clientKeyPath;
        /**
         * 客户端私钥密码
         */
        private String clientPrivateKeyPassword;
        /**
         * (国密)国密网关CA证书文件名
         */
        private String smGmCaPath;
        /**
         * (国密)国密普通/签名用户证书文件名
         */
        private String smSignCertPath;
        /**
         * (国密)国密普通/签名用户证书的签名密钥对
         */
        private String smSignKeyCertPath;
        /**
         * (国密)与signKeyCertPath密钥对配套的保护私钥的密码
         */
        private String smSignKeyFilePassword;
        /**
         * (国密)国密加密用户证书文件名
         */
        private String smEncryptCertPath;
        /**
         * (国密)国密加密用户证书的加密密钥对
         */
        private String smEncryptKeyCertPath;
        /**
         * (国密)与EncryptKeyFilePassword密钥对配套的保护私钥的密码
         */
        private String smEncryptKeyFilePassword;

        /**
         * Every builder field starts as null, and nothing checks or defaults them, so any setter
         * left uncalled gives a null value in the built instance.
         */
        public Builder() {
        }

        /**
         * 生成国密证书启动参数实例
         *
         * @return EsdkTlsSmParam 实例
         */
        public EsdkTlsSmParam build() {
            // Each call makes a new instance from the builder's current values, so one builder can
            // produce several variants if setters are changed between build() calls.
            return new EsdkTlsSmParam(this);
        }

        /**
         * 设置根证书文件名
         *
         * @param caCertPath 根证书文件名
         * @return Builder
         */
        public Builder setCaCertPath(String caCertPath) {
            // Every setter returns this so calls can chain, for example new
            // Builder().setSmGmCaPath(a).setSmSignCertPath(b).build(). Calling the same setter
            // twice keeps only the last value.
            this.caCertPath = caCertPath;
            return this;
        }

        /**
         * 设置客户端证书文件名
         *
         * @param clientCertPath 客户端证书文件名
         * @return Builder
         */
        public Builder setClientCertPath(String clientCertPath) {
            this.clientCertPath = clientCertPath;
            return this;
        }

        /**
         * 设置客户端私钥文件名
         *
         * @param clientKeyPath 客户端私钥文件名
         * @return Builder
         */
        public Builder setClientKeyPath(String clientKeyPath) {
            this.clientKeyPath = clientKeyPath;
            return this;
        }

        /**
         * 设置客户端私钥密码
         *
         * @param clientPrivateKeyPassword 客户端私钥密码
         */
        public Builder setClientPrivateKeyPassword(String clientPrivateKeyPassword) {
            this.clientPrivateKeyPassword = clientPrivateKeyPassword;
            return this;
        }

        /**
         * 设置国密加密用户证书文件名
         *
         * @param smEncryptCertPath 国密加密用户证书文件名
         */
        public Builder setSmEncryptCertPath(String smEncryptCertPath) {
            this.smEncryptCertPath = smEncryptCertPath;
            return this;
        }

        /**
         * 设置国密加密用户证书的加密密钥对
         *
         * @param smEncryptKeyCertPath 国密加密用户证书的加密密钥对
         */
        public Builder setSmEncryptKeyCertPath(String smEncryptKeyCertPath) {
            this.smEncryptKeyCertPath = smEncryptKeyCertPath;
            return this;
        }

        /**
         * 与EncryptKeyFilePassword密钥对配套的保护私钥的密码
         */
        public Builder setSmEncryptKeyFilePassword(String smEncryptKeyFilePassword) {
            // The password pairs with the encrypt key pair set through setSmEncryptKeyCertPath,
            // and the constructor stores it as smEncryptKeyPassword.
            this.smEncryptKeyFilePassword = smEncryptKeyFilePassword;
            return this;
        }

        /**
         * 设置国密网关CA证书文件名
         *
         * @param smGmCaPath 国密网关CA证书文件名
         */
        public Builder setSmGmCaPath(String smGmCaPath) {
            this.smGmCaPath = smGmCaPath;
            return this;
        }

        /**
         * 设置国密普通/签名用户证书文件名
         *
         * @param smSignCertPath 国密普通/签名用户证书文件名
         */
        public Builder setSmSignCertPath(String smSignCertPath) {
            this.smSignCertPath = smSignCertPath;
            return this;
        }

        /**
         * 设置国密普通/签名用户证书的签名密钥对
         *
         * @param smSignKeyCertPath 国密普通/签名用户证书的签名密钥对
         */
        public Builder setSmSignKeyCertPath(String smSignKeyCertPath) {
            this.smSignKeyCertPath = smSignKeyCertPath;
            return this;
        }

        /**
         * 与signKeyCertPath密钥对配套的保护私钥的密码
         */
        public Builder setSmSignKeyFilePassword(String smSignKeyFilePassword) {
            // The password pairs with the sign key pair set through setSmSignKeyCertPath, and the
            // constructor stores it as smSignKeyPassword.
            this.smSignKeyFilePassword = smSignKeyFilePassword;
            return this;
        }
    }
}
