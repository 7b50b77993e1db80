/*
 * Plain mutable holder for one recuperação as flat values: the recuperação type and situation as
 * strings, cnpjIF with nomeIF, a client string and eight situation dates. It has no JPA
 * annotations and no logic. Every field starts null and each setter stores its argument as given.
 * Compared with RecRecuperacao it keeps only the data… dates and none of the dataCadastro… ones.
 */
package br.gov.eldara.scr2.negocio.entidade;

import org.joda.time.LocalDate;

public class RecuperacaoExportacaoDTO {
    /**
     * Type and situation are plain text here, not entity references, so these values have no link
     * back to stored rows.
     */
    private String tipoRecuperacao;
    /**
     * Integer, so it holds up to 2,147,483,647, or null when unset.
     */
    private Integer cnpjIF;
    private String nomeIF;
    private String cliente;
    private String tipoSituacao;
    /**
     * The eight dates stay null unless their setters are called, and none is checked against
     * another.
     */
    private LocalDate dataRequerimento;
    private LocalDate dataDeferimento;
    private LocalDate dataIndeferimento;
    private LocalDate dataConcessao;
    private LocalDate dataHomologacao;
    private LocalDate dataNormalizacao;
    private LocalDate dataFalencia;
    private LocalDate dataCreditoLiquidado;


    public String getTipoRecuperacao() {
        return tipoRecuperacao;
    }
    public void setTipoRecuperacao(String tipoRecuperacao) {
        this.tipoRecuperacao = tipoRecuperacao;
    }
    
    public Integer getCnpjIF() {
        return cnpjIF;
    }
    public void setCnpjIF(Integer cnpjIF) {
        this.cnpjIF = cnpjIF;
    }
    
    public String getNomeIF() {
        return nomeIF;
    }
    public void setNomeIF(String nomeIF) {
        this.nomeIF = nomeIF;
    }
    
    public String getCliente() {
        return cliente;
    }
    public void setCliente(String cliente) {
        this.cliente = cliente;
    }
    
    public String getTipoSituacao() {
        return tipoSituacao;
    }
    public void setTipoSituacao(String tipoSituacao) {
        this.tipoSituacao = tipoSituacao;
    }
    
    public LocalDate getDataRequerimento() {
        return dataRequerimento;
    }
    public void setDataRequerimento(LocalDate dataRequerimento) {
        this.dataRequerimento = dataRequerimento;
    }
    
    public LocalDate getDataDeferimento() {
        return dataDeferimento;
    }
    public void setDataDeferimento(LocalDate dataDeferimento) {
        this.dataDeferimento = dataDeferimento;
    }
    
    public LocalDate getDataIndeferimento() {
        return dataIndeferimento;
    }
    public void setDataIndeferimento(LocalDate dataIndeferimento) {
        this.dataIndeferimento = dataIndeferimento;
    }
    
    public LocalDate getDataConcessao() {
        return dataConcessao;
    }
    public void setDataConcessao(LocalDate dataConcessao) {
        this.dataConcessao = dataConcessao;
    }
    
    public LocalDate getDataHomologacao() {
        return dataHomologacao;
    }
    public void setDataHomologacao(LocalDate dataHomologacao) {
        this.dataHomologacao = dataHomologacao;
    }
    
    public LocalDate getDataNormalizacao() {
        return dataNormalizacao;
    }
    public void setDataNormalizacao(LocalDate dataNormalizacao) {
        this.dataNormalizacao = dataNormalizacao;
    }
    
    public LocalDate getDataFalencia() {
        return dataFalencia;
    }
    public void setDataFalencia(LocalDate dataFalencia) {
        this.dataFalencia = dataFalencia;
    }
    
    public LocalDate getDataCreditoLiquidado() {
        return dataCreditoLiquidado;
    }
    public void setDataCreditoLiquidado(LocalDate dataCreditoLiquidado) {
        this.dataCreditoLiquidado = dataCreditoLiquidado;
    }
}
