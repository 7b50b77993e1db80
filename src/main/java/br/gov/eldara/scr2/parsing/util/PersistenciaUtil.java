package br.gov.eldara.scr2.parsing.util;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.util.ContextoUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.dialect.Dialect;

/**
 * Utilitário para geração de identificadores.
 */
public final class PersistenciaUtil {

   // ------------------------------------------------------ Constantes ------

   private static final int DEFAULT_INTERVALO_SEQUENCE = 100_000;

   private static final int INTERVALO_SEQUENCE_AGR = 1_000;
   private static final int INTERVALO_SEQUENCE_CCL = 1;
   private static final int INTERVALO_SEQUENCE_COP = 1;
   private static final int INTERVALO_SEQUENCE_CAG = 1;
   private static final int INTERVALO_SEQUENCE_CGA = 1;
   private static final int INTERVALO_SEQUENCE_CIN = 1;
   private static final int INTERVALO_SEQUENCE_RSC = 1;

   /* MSGs */

   private static final String MSG_IMPOSSIVEL_OBTER_IDENTIFICADOR = "Impossível obter identificador da "
         + "sequência '%s'.";

   // ------------------------------------------------------- Atributos ------

   private static PersistenciaUtil instancia = new PersistenciaUtil();

   private SessionFactory sessionFactory;
   private Session session;

   private final Map<String, EstadoSequenciaBanco> mapaEstadoSeq;

   private boolean gerarSequenceBanco = true;

   private Dialect dialect;

   // ------------------------------------------------------ Construtores ----

   private PersistenciaUtil() {

      this.mapaEstadoSeq = new HashMap<>();
   }

   // --------------------------------------------------------- Métodos ------

   private Dialect getDialect() {

      // The dialect is resolved once from the "hibernateProperties" bean and then cached.
      if (this.dialect == null) {

         Properties hibernateProperties = (Properties) ContextoUtil.getBean("hibernateProperties");

         this.dialect = Dialect.getDialect(hibernateProperties);
      }

      return this.dialect;
   }

   public void habilitarGeracaoIdsMemoria() {

      this.gerarSequenceBanco = false;
      // Clearing is required: states from database mode would otherwise be reused here, and the
      // cast in criarSequencialNumero would fail on them.
      this.mapaEstadoSeq.clear();
   }

   public void habilitarGeracaoIdsBanco() {

      this.gerarSequenceBanco = true;
      // Clearing drops the in-memory counters so database mode starts fresh blocks from the real
      // sequences.
      this.mapaEstadoSeq.clear();
   }

   /**
    * Obtém a instância única do singleton.
    *
    * @return Instância única do singleton.
    */
   public static PersistenciaUtil getInstance() {

      return instancia;
   }

   /**
    * Obtém o sequencial.
    *
    * @param nomeSequence
    * @return Valor do sequencial.
    * @throws ExcecaoInfraScr
    */
   @SuppressWarnings("synthetic-access")
   public long getSequencial(final String nomeSequence) {

      EstadoSequenciaBanco estado;

      // The mode flag is read on every call, so switching modes affects the next id requested.
      if (this.gerarSequenceBanco) {
         // delegamos para a sequence do banco
         estado = this.mapaEstadoSeq.get(nomeSequence);
         if (estado == null) {
            // The state is created and its first block fetched before it goes into the map, so a
            // failed fetch leaves no entry behind.
            estado = new EstadoSequenciaBanco(nomeSequence);
            estado.inicializar();
            this.mapaEstadoSeq.put(nomeSequence, estado);
         }
      } else {
         // vamos gerar por conta própria
         estado = criarSequencialNumero(nomeSequence);
      }
      return estado.getSequencial();
   }

   /**
    * Método para encontrar SequencialNumero de acordo com o nome.
    *
    * Se existir, retornará do mapa, senão Inicializará e retornará
    *
    * @param nomeSequence
    *
    * @return o sequencial de acordo com o nome passado
    */
   private EstadoSequenciaNumero criarSequencialNumero(final String nomeSequence) {

      // The cast assumes the map holds only in-memory states; both mode switches clear the map, so
      // a database-backed state created in the other mode never reaches this cast and raises
      // ClassCastException.
      EstadoSequenciaNumero estado = (EstadoSequenciaNumero) this.mapaEstadoSeq.get(nomeSequence);
      if (estado == null) {
         estado = new EstadoSequenciaNumero(nomeSequence);
         estado.inicializar();
         this.mapaEstadoSeq.put(nomeSequence, estado);
      }
      return estado;
   }

   /**
    * Método para obter o próximo número de sequencia do Banco de dados.
    *
    * @param nomeSequence
    * @return id
    */
   private long getProximoSequencial(final String nomeSequence) {

      // A null name or no session ends in ExcecaoInfraScr rather than a query.
      if (nomeSequence != null && getSession() != null) {

         Object id = getProximoSequencialNoBanco(nomeSequence);

         // Any Number subtype returned by the driver is accepted and narrowed to long.
         if (id instanceof Number) {

            Number intId = (Number) id;

            return intId.longValue();

         } else {

            throw new ExcecaoInfraScr(String.format("Tipo (%s) retornado pela sequência (%s) não é suportado.",
                  id.getClass().getCanonicalName(), nomeSequence));
         }

      } else {

         throw new ExcecaoInfraScr(String.format(MSG_IMPOSSIVEL_OBTER_IDENTIFICADOR, nomeSequence));
      }
   }

   /**
    * Método para acessar o Banco de acordo com o tipo de banco e obter o número de sequência
    *
    * @param nomeSequence
    *
    * @return Object que representa o id
    */
   private Object getProximoSequencialNoBanco(final String nomeSequence) {

      try {
         String sql = getSqlQuerySequenceNextValue(nomeSequence);
         return getSession().createSQLQuery(sql).uniqueResult();

      } catch (HibernateException e) {

         // Hibernate failures are wrapped so callers see only ExcecaoInfraScr, with the sequence
         // name in the message.
         throw new ExcecaoInfraScr(String.format(MSG_IMPOSSIVEL_OBTER_IDENTIFICADOR, nomeSequence), e);
      }
   }

   @SuppressWarnings("deprecation")
   private String getSqlQuerySequenceNextValue(final String nomeSequence) {

      return getDialect().getSequenceNextValString(nomeSequence);
   }

   /**
    * Método para obter/abrir Session
    *
    * @return Session
    *
    * @throws HibernateException
    */
   private Session getSession() {

      synchronized (this) {

         // One session is opened lazily and reused for every sequence query until
         // fecharSessaoHibernate runs.
         if (this.session == null) {

            // The factory is kept alongside the session it opened; it is shared and never closed
            // here.
            this.sessionFactory = getSessionFactory();
            this.session = this.sessionFactory.openSession();
         }

         return this.session;
      }
   }

   /**
    * Método para fechar Session
    */
   public void fecharSessaoHibernate() {

      synchronized (this) {

         if (this.session != null) {
            this.session.close();
            // Both fields are reset to null, so the next getSession obtains the factory again and
            // opens a new session.
            this.session = null;
         }
         if (this.sessionFactory != null) {
            this.sessionFactory = null;
         }
      }
   }

   public SessionFactory getSessionFactory() {

      return (SessionFactory) ContextoUtil.getInstance().getContext().getBean("sessionFactory");
   }

   // ------------------------------------- classes aninhadas --------------

   /**
    * Estado da sequence obtido do banco de dados em blocos.
    */
   public static class EstadoSequenciaBanco {

      /**
       * Nome da sequência.
       */
      protected final transient String nomeSequencia;
      /**
       * Próximo.
       */
      protected transient long proximo;
      /**
       * Tamanho do bloco.
       */
      protected transient int intervalo;
      /**
       * Fim do bloco.
       */
      protected transient long limite;

      /**
       * Constrói uma instância de <code>Sequencia</code> de acordo com o nome.
       *
       * @param nomeSequencia
       */
      EstadoSequenciaBanco(final String nomeSequencia) {

         this.nomeSequencia = nomeSequencia;

         /* Sequences diferenciadas */

         intervalo = DEFAULT_INTERVALO_SEQUENCE;

         // The names are distinct, so at most one branch matches; any other sequence keeps the
         // default interval.
         if ("SC2.SEQ_AGR_ID".equals(nomeSequencia)) {
            intervalo = INTERVALO_SEQUENCE_AGR;
         }
         if ("SC2.SEQ_CCL_ID".equals(nomeSequencia)) {
            intervalo = INTERVALO_SEQUENCE_CCL;
         }
         if ("SC2.SEQ_COP_ID".equals(nomeSequencia)) {
            intervalo = INTERVALO_SEQUENCE_COP;
         }
         if ("SC2.SEQ_CAG_ID".equals(nomeSequencia)) {
            intervalo = INTERVALO_SEQUENCE_CAG;
         }
         if ("SC2.SEQ_CIN_ID".equals(nomeSequencia)) {
            intervalo = INTERVALO_SEQUENCE_CIN;
         }
         if ("SC2.SEQ_CGA_ID".equals(nomeSequencia)) {
            intervalo = INTERVALO_SEQUENCE_CGA;
         }
         if ("SC2.SEQ_RSC_ID".equals(nomeSequencia)) {
            intervalo = INTERVALO_SEQUENCE_RSC;
         }
      }

      /**
       * Método para inicializar o estado.
       */
      public void inicializar() {

         atualizar();
      }

      /**
       * Procedimento para atualizar o próximo e o limite do bloco de ids.
       */
      private void atualizar() {

         this.proximo = this.getProximoSequencialNoBanco();
         // The block covers proximo up to limite minus one. For example, if the sequence returns
         // 500 and intervalo is 1_000, ids 500 to 1499 are handed out before the next query.
         this.limite = this.proximo + this.intervalo;
      }

      /**
       * Obtém o próximo sequencial para utilização.
       *
       * @return Próximo sequencial.
       */
      protected long getProximoSequencialNoBanco() {

         return PersistenciaUtil.getInstance().getProximoSequencial(this.nomeSequencia);
      }

      /**
       * Obtém o próximo número da sequence, atualizando o limite superior do bloco atual caso necessário.
       *
       * @return Próximo número da sequence.
       */
      public long getSequencial() {

         // bloco atual esgotado: obtém um novo bloco
         if (this.proximo >= this.limite) {
            // Once a block is used up, the next block starts at whatever the sequence returns
            // next.
            atualizar();
         }
         // Post-increment returns the current value and then advances, so proximo always holds the
         // next id to hand out.
         return this.proximo++;
      }
   }

   /**
    * Estado da sequence armazenado na memória.
    */
   public static class EstadoSequenciaNumero extends EstadoSequenciaBanco {

      private long numero;

      /**
       * Constrói uma instância de <code>Sequencia</code> de acordo com o nome.
       *
       * @param nomeSequencia
       */
      EstadoSequenciaNumero(final String nomeSequencia) {

         super(nomeSequencia);
      }

      /**
       * Simula um nextVal no banco de dados.
       *
       * @return Próximo valor simulado.
       */
      public long nextValue() {

         // The simulated sequence starts at 1 and advances by a whole block, so blocks never overlap.
         final long valor = this.numero + 1;
         this.numero += this.intervalo;
         return valor;
      }

      /**
       * @see br.gov.eldara.scr2.parsing.util.PersistenciaUtil.EstadoSequenciaBanco#getProximoSequencialNoBanco()
       */
      @SuppressWarnings("synthetic-access")
      @Override
      protected long getProximoSequencialNoBanco() {

         return nextValue();
      }

   }
}
