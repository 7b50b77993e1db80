/*
 * Writes GRP lines linking IPOC values to groups for a whole resulting document rather than a
 * single received file. The instance keeps state across calls: the document, the current operation
 * id set through setEop_id, and a map from group type to group key. That map lets successive
 * serializar calls reuse one key per group type. The constructor opens the document's GRP output
 * and, when the document has several received files, also creates empty GRP files for them.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3040;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.IpocGrp;
import br.gov.eldara.scr2.negocio.enums.TipoArquivo;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;
import br.gov.eldara.scr2.parsing.util.PersistenciaUtil;
import br.gov.eldara.scr2.util.HashUtil;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe responsável por fazer a serialização do grupo IPOC relacionado ao arquivo em questão
 */
public class SerializacaoIpocGrp3040 extends AbstractSerializacao implements InterfaceSerializacao<IpocGrp> {

	private static final Logger LOG = LoggerFactory.getLogger(SerializacaoIpocGrp3040.class);

	private DreDocResultante dreDocResultante;
	/**
	 * Maps each group type to a key drawn from SC2.SEQ_GRP_ID. It lives as long as this instance,
	 * so keys are shared by every call made on it.
	 */
	private Map<String, Long> tiposGrupo = new HashMap<String, Long>();
	private String protocolo;
	private long pkGrp;
	/**
	 * Written as the operation reference of each line. It has to be set before serializar,
	 * otherwise the long default of 0 is written.
	 */
	private long eop_id;

	public SerializacaoIpocGrp3040(DreDocResultante dreDocResultante) {
		super(new SerializadorWriter(Arquivo3040Serializado.criarArquivoSerializado(dreDocResultante, "GRP")));
		// Uses the parameter directly, so it does not depend on the field being assigned on the
		// next line.
		criarArquivosGRPVazios(dreDocResultante);
		this.dreDocResultante = dreDocResultante;
	}

	/**
	 * Quando o DocumentoRecebido contem mais de um arquivo, cria um arquivo GRP vazio para cada arquivo recebido
	 * que não seja de fim de remessa.
	 * 
	 * @param dreDocResultante
	 */
	private void criarArquivosGRPVazios(DreDocResultante dreDocResultante) {

		// With a single received file nothing extra is created. With several, each file that is
		// not end of remittance gets a GRP file that is opened and closed at once, so it exists
		// but stays empty.
		if (dreDocResultante.getArquivosRecebidos().size() > 1) {

			for (AqrArquivoRecebido arq : dreDocResultante.getArquivosRecebidos()) {

				if (!arq.getTipoArquivo().equals(TipoArquivo.FIM_REMESSA)) {
					SerializadorWriter serializadorWriter = new SerializadorWriter(
							Arquivo3040Serializado.criarArquivoSerializado(arq, "GRP"));
					serializadorWriter.fecharArquivo();
				}
			}
		}
	}

	public void setEop_id(long eop_id) {
		this.eop_id = eop_id;
	}

	public long getEop_id() {
		return this.eop_id;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao#serializar(java.lang.Object)
	 */
	@Override
	public void serializar(IpocGrp ipocGrp) {

		// The operation hash is built from the document's database code and the IPOC, with the
		// other inputs passed as null. It is computed even when the IPOC is null, but written only
		// when the IPOC is present.
		String gerarChaveHashSha1Base64Operacao = String.valueOf(new HashUtil().gerarChaveHashSha1Base64Operacao(null,
				null, null, null, null, dreDocResultante.getCodigoDatabase(), ipocGrp.getIpoc()));

		StringBuilder builder = new StringBuilder();

		concatenar(builder, this.dreDocResultante.getCodigoDatabase());

		// The first time a group type appears, a new key is drawn, and later rows reuse it. For
		// types A, B, A the keys are s1, s2, s1, where s1 and s2 are successive sequence values.
		if (!tiposGrupo.containsKey(ipocGrp.getGrpIpoc().getTpGrupo())) {

			pkGrp = PersistenciaUtil.getInstance().getSequencial("SC2.SEQ_GRP_ID");
			tiposGrupo.put(ipocGrp.getGrpIpoc().getTpGrupo(), pkGrp);

		} else {

			pkGrp = tiposGrupo.get(ipocGrp.getGrpIpoc().getTpGrupo());
		}

		concatenar(builder, pkGrp);
		concatenar(builder, this.getEop_id());
		concatenar(builder, this.dreDocResultante.getPk());
		concatenar(builder, ipocGrp.getGrpIpoc().getTpGrupo());
		// A null IPOC blanks the IPOC, its hash and the operation hash, leaving those three
		// positions empty.
		concatenar(builder, ipocGrp.getIpoc() == null ? "" : ipocGrp.getIpoc());
		concatenar(builder, ipocGrp.getIpoc() == null ? ""
				: String.valueOf(new HashUtil().gerarHashIpoc(ipocGrp.getIpoc())));
		concatenarUltimo(builder,
				ipocGrp.getIpoc() == null ? "" : gerarChaveHashSha1Base64Operacao);

		getWriter().escreverLinha(builder.toString());
	}

	public String getProtocolo() {
		return protocolo;
	}

	public void setProtocolo(String protocolo) {
		this.protocolo = protocolo;
	}

}
