/*
 * Writes one "NEG" line per operation, made of its database code, the received file's reception
 * date and time, and its hash. The line continues with the institution, the client code and type,
 * the modality, the contract, a 0/1 negative marker and the IPOC. The received file is kept so
 * that every line carries the same reception timestamp.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3040;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;
import br.gov.eldara.scr2.util.DateUtil;

public class SerializacaoMarcacaoInfoNegativa5Anos3040
extends AbstractSerializacao
implements InterfaceSerializacao<EopEvolucaoOperacao>{
    private final AqrArquivoRecebido arquivoRecebido;
    public SerializacaoMarcacaoInfoNegativa5Anos3040(final AqrArquivoRecebido arquivoRecebido) {
        super(new SerializadorWriter(Arquivo3040Serializado.criarArquivoSerializado(arquivoRecebido, "NEG")));
        this.arquivoRecebido = arquivoRecebido;
    }
    @Override
    public void serializar(final EopEvolucaoOperacao eop) {
        escreverOperacao(eop);
    }

    protected void escreverOperacao(final EopEvolucaoOperacao oper) {
        final StringBuilder s = new StringBuilder();
        concatenar(s, oper.getPk().getCodigoDatabase());
        concatenar(s, DateUtil.getDataHoraComSinais(this.arquivoRecebido.getDataRecepcao()));
        concatenar(s, oper.getHashOperacao());
        concatenar(s, oper.getCnpjIf());
        concatenar(s, oper.getEvolucaoCliente().getCodigoCliente());
        concatenar(s, oper.getEvolucaoCliente().getTipoCliente().getCodigo());
        concatenar(s, oper.getModalidade().getCodigo());
        concatenar(s, oper.getCodigoContrato());
        // Boolean.TRUE.equals maps both false and null to 0, so only an explicit true is written
        // as 1.
        concatenar(s, Boolean.TRUE.equals(oper.getNegativa()) ? 1 : 0);
        concatenarUltimo(s, oper.getIpoc());
        super.getWriter().escreverLinha(s.toString());
    }
}
